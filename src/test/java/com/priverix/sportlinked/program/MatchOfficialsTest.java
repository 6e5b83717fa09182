/*
 * Drives the officials tab of the match details page in Robolectric. It covers cancelling my own
 * official assignment with a reason, seeing no cancel button on someone else's, and evaluating
 * officials as a club secretary. Each path seeds the match through MatchDetailsTest, replaces the
 * officials document, opens the match, and then checks the POST the app sends. Forced condition
 * errors check that the server's message is shown.
 */
package com.priverix.sportlinked.program;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import stubs.StandInServer;

/** Job 45: the officials tab, and cancelling my own assignment as official with a reason. */
public class MatchOfficialsTest extends MatchTabTest {

    /**
     * A null officialId leaves the field out. official(..., 5501) ends with "OfficialId": 5501,
     * which the cancel request must carry back.
     */
    static String official(String id, String first, String last, Integer officialId) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\", \"Gender\": \"Male\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"RoleId\": \"MATCH_OFFICIAL\","
                + " \"FunctionId\": \"SCH\", \"FunctionDescription\": \"Plate umpire\""
                + (officialId == null ? "" : ", \"OfficialId\": " + officialId) + "}";
    }

    /** I am the plate umpire of the match; the officials tab shows me with a cancel button. */
    NavigationActivity openMyAssignment() {
        // The official's PersonId PXQ1234 is the same person seedMatch marks as the current user.
        // That is why the tab offers a cancel button here.
        MatchDetailsTest.seedMatch(backend, false);
        backend.putDocument(APP + "match/MatchOfficials", MatchDetailsTest.MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"MatchOfficial\": [" + official("PXQ1234", "Sam", "Dijkhoven", 5501) + "]}");
        NavigationActivity main = MatchDetailsTest.openMatch();
        waitForText(main, "Kortland");
        MatchDetailsTest.openTab(main, R.string.officials_allcaps);
        waitForText(main, "plate umpire");
        RecyclerView list = main.findViewById(R.id.officials);
        waitUntil(() -> list.findViewById(R.id.cancel) != null && list.findViewById(R.id.cancel).getVisibility() == View.VISIBLE);
        return main;
    }

    /** The list of cancel reasons, once the dialog shows this many. */
    static ListView reasons(int count) {
        // Waits until the latest dialog is a showing AlertDialog whose list has exactly count
        // rows, so the reasons have loaded before the caller clicks one.
        waitUntil(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && ((AlertDialog) latestDialog()).getListView() != null && ((AlertDialog) latestDialog()).getListView().getChildCount() == count);
        return ((AlertDialog) latestDialog()).getListView();
    }

    @Test
    public void cancellingMyAssignmentSendsTheReason() {
        backend.putDocument(APP + "official/OfficialCancelReasons", java.util.Map.of(), null,
                "{\"CancelReason\": [{\"Code\": \"ILL\", \"Description\": \"Ziek\"}, {\"Code\": \"AWAY\", \"Description\": \"Afwezig\"}]}");
        NavigationActivity main = openMyAssignment();
        tap(main.<RecyclerView>findViewById(R.id.officials).findViewById(R.id.cancel));
        ListView reasons = reasons(2);
        assertTrue(texts(reasons), texts(reasons).contains("Afwezig"));
        // Row 1 is the second reason, Afwezig with code AWAY. The POST must carry that code and
        // official 5501.
        reasons.performItemClick(reasons.getChildAt(1), 1, 0);
        StandInServer.Recorded post = sent("POST", APP + "match/MatchOfficialStatus");
        assertTrue(post.body, post.body.contains("\"CancelReason\":\"AWAY\"") && post.body.contains("\"OfficialId\":5501"));
        // the list reloads from the stand-in after the save
        waitUntil(() -> backend.requests("GET", APP + "match/MatchOfficials").size() > 1);
    }

    @Test
    public void conditionErrorOnCancellingShowsItsMessage() {
        // With a single reason, the click goes to row 0. The forced error on the status POST must
        // then show its message.
        backend.putDocument(APP + "official/OfficialCancelReasons", java.util.Map.of(), null,
                "{\"CancelReason\": [{\"Code\": \"ILL\", \"Description\": \"Ziek\"}]}");
        backend.forceConditionError("POST", APP + "match/MatchOfficialStatus", "TOO_LATE", "Afmelden kan niet meer");
        NavigationActivity main = openMyAssignment();
        tap(main.<RecyclerView>findViewById(R.id.officials).findViewById(R.id.cancel));
        ListView reasons = reasons(1);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        waitForText(main, "Afmelden kan niet meer");
    }

    @Test
    public void anotherOfficialsAssignmentOffersNoCancel() {
        // Anouk Brederode (PXQ4444) is not the current user, so her row's cancel button must not
        // be visible.
        MatchDetailsTest.seedMatch(backend, false);
        backend.putDocument(APP + "match/MatchOfficials", MatchDetailsTest.MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"MatchOfficial\": [" + official("PXQ4444", "Anouk", "Brederode", 5502) + "]}");
        NavigationActivity main = MatchDetailsTest.openMatch();
        waitForText(main, "Kortland");
        MatchDetailsTest.openTab(main, R.string.officials_allcaps);
        waitForText(main, "Brederode");
        assertTrue(main.<RecyclerView>findViewById(R.id.officials).findViewById(R.id.cancel).getVisibility() != View.VISIBLE);
    }

    /** As the club's secretary (evaluation allowed) of a match with an official who is not me. */
    NavigationActivity openAsSecretary() {
        // Evaluation is allowed for this user. This document goes in before openMatch, so the page
        // can show the evaluate button.
        backend.putDocument(APP + "user/UserCompetitionData", java.util.Map.of(), USERNAME, "{\"IsUnionOfficial\": false,"
                + " \"IsEvaluationAllowed\": true, \"UserTeam\": [], \"GuestTeams\": [], \"OfficialMatchResults\": {\"MatchResult\": []}}");
        MatchDetailsTest.seedMatch(backend, false);
        backend.putDocument(APP + "match/MatchOfficials", MatchDetailsTest.MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"MatchOfficial\": [" + official("PXQ4444", "Anouk", "Brederode", 5502) + "]}");
        NavigationActivity main = MatchDetailsTest.openMatch();
        waitForText(main, "Kortland");
        waitUntil(() -> main.findViewById(R.id.include_evaluate_officials_button_layout).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void secretaryEvaluatesTheOfficials() {
        NavigationActivity main = openAsSecretary();
        // The POST must name the match, and the app then moves to OfficialFragment.
        tap(main.findViewById(R.id.evaluate_officials_button));
        StandInServer.Recorded post = sent("POST", APP + "questionnaire/UnionOfficialsQuestionnaireRequest");
        assertTrue(post.body, post.body.contains(MATCH));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof com.priverix.sportlinked.official.OfficialFragment);
    }

    @Test
    public void evaluatingAgainShowsTheConditionAndOpensTheQuestionnaires() {
        // When the request is refused, the dialog shows the message, and its positive button still
        // leads to OfficialFragment.
        backend.forceConditionError("POST", APP + "questionnaire/UnionOfficialsQuestionnaireRequest", "QUESTIONNAIRE_COMPLETED", "Al ingevuld");
        NavigationActivity main = openAsSecretary();
        tap(main.findViewById(R.id.evaluate_officials_button));
        waitUntil(() -> latestDialog() instanceof AlertDialog && texts(latestDialog().getWindow().getDecorView()).contains("Al ingevuld"));
        tap(((AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof com.priverix.sportlinked.official.OfficialFragment);
    }
}
