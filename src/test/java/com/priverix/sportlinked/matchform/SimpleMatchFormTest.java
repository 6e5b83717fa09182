/*
 * Makes the digital match form unavailable and checks the simple form the app opens instead: final
 * approval with a typed score, a cleared score field, and cancelling the seeded official.
 * openSimpleForm seeds only what the simple form needs and waits until it shows both teams; each
 * test then checks the request it sends.
 */
package com.priverix.sportlinked.matchform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import stubs.StandInServer;

/** Job 61: the simple match form, shown when the backend says the digital one is not enabled. */
public class SimpleMatchFormTest extends MatchFormTestBase {

    /**
     * No seedForm call: the info request fails anyway, and only the simple form document is
     * stored.
     */
    NavigationActivity openSimpleForm() {
        // The GET of the info answers with this condition, which is what turns the app to the
        // simple form.
        backend.forceConditionError("GET", MATCHFORM + "MatchFormInfo", "DWF_NOT_ENABLED", "Geen digitaal wedstrijdformulier");
        // Scores start at 0-0 with FinalApprove false, and the one slot already holds an official,
        // whom the cancel test taps by last name.
        backend.putDocument(MATCHFORM + "SimpleMatchForm", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Details\": {\"DisciplineStatus\": [], \"AllowsPenaltyTakers\": false,"
                + "  \"HomeTeam\": " + team("T-777001", "De Windhoek H1", "BBZ42QX", "HBC De Windhoek") + ","
                + "  \"AwayTeam\": " + team("T-888002", "De Vliegers H1", "CCY77ZZ", "HSV De Vliegers") + "},"
                + " \"InputForm\": {\"HomeScore\": 0, \"AwayScore\": 0, \"Status\": \"FINAL\", \"FinalApprove\": false},"
                + " \"Permissions\": {\"OfficialEditAllowed\": true, \"FinalizeAllowed\": true, \"HomeTeamHighlight\": false, \"AwayTeamHighlight\": false},"
                + " \"MatchFormOfficialSlot\": [{\"Position\": 1, \"Required\": true, \"AwayResponsibility\": false, \"Editable\": true,"
                + "  \"MoreEnabled\": false, \"FunctionDescription\": \"Scheidsrechter\", \"MatchOfficial\": {\"PersonId\": \"PXQ4444\","
                + "   \"FirstName\": \"Anouk\", \"LastName\": \"Brederode\", \"Gender\": \"Female\", \"PrivacyLevel\": \"NORMAL\","
                + "   \"RelationType\": \"KERNELMEMBER\", \"RoleId\": \"MATCH_OFFICIAL\", \"OfficialId\": 4711, \"FunctionDescription\": \"Scheidsrechter\"}}]}");
        // The id is typed as written, unlike the lower-cased one in openForm.
        NavigationActivity main = openSearch(MATCH);
        waitUntil(() -> shown(main) instanceof SimpleMatchFormFragment);
        waitForText(main, "De Vliegers H1");
        return main;
    }

    @Test
    public void finalApprovalSendsTheScore() throws InterruptedException {
        NavigationActivity main = openSimpleForm();
        // approving the untouched 0-0 asks whether that is the score
        tap(main, R.id.final_approve);
        // The title is trimmed before comparing, so padding in the text view does not matter.
        assertEquals(main.getString(R.string.zero_zero_areyousure_title), texts(dialog().findViewById(androidx.appcompat.R.id.alertTitle)).trim());
        // Answering no leaves the 0-0 unsent, so the scores can be typed next.
        press(DialogInterface.BUTTON_NEGATIVE);
        type(main, R.id.home_score_edit, "3");
        type(main, R.id.away_score_edit, "1");
        tap(main, R.id.final_approve);
        // This press answers the dialog that the second approval, now with 3-1, opens.
        press(DialogInterface.BUTTON_POSITIVE);
        StandInServer.Recorded put = sent("PUT", MATCHFORM + "SimpleMatchForm");
        assertNotNull(put);
        // The body is matched as JSON without spaces, so the check depends on compact
        // serialization.
        assertTrue(put.body, put.body.contains("\"HomeScore\":3") && put.body.contains("\"AwayScore\":1") && put.body.contains("\"FinalApprove\":true"));
    }

    /** A score cleared in its field, still focused when final approval is tapped, is sent as 0. */
    @Test
    public void clearedScoreIsSentAsZero() {
        NavigationActivity main = openSimpleForm();
        type(main, R.id.away_score_edit, "2");
        // Focusing first makes the field that gets cleared the one still focused when approval is
        // tapped.
        main.findViewById(R.id.home_score_edit).requestFocus();
        type(main, R.id.home_score_edit, "");
        tap(main, R.id.final_approve);
        press(DialogInterface.BUTTON_POSITIVE);
        StandInServer.Recorded put = sent("PUT", MATCHFORM + "SimpleMatchForm");
        // The emptied home field must arrive as 0 next to the typed away score of 2.
        assertTrue(put.body, put.body.contains("\"HomeScore\":0") && put.body.contains("\"AwayScore\":2"));
    }

    /** Cancelling a union official offers only the two cancel statuses, as the digital form does. */
    @Test
    public void cancellingTheUnionOfficialOffersOnlyDropoutAndDnso() throws InterruptedException {
        // An empty object answers the DELETE so the cancel can complete.
        backend.putDocument(MATCHFORM + "MatchFormOfficial", MATCH_QUERY, null, "{}");
        NavigationActivity main = openSimpleForm();
        tapText(main, "Brederode");
        // The neutral button of the official's dialog leads to the list of cancel statuses.
        press(DialogInterface.BUTTON_NEUTRAL);
        ListView statuses = dialog().getListView();
        assertEquals(2, statuses.getAdapter().getCount());
        // Clicking position 0 picks the first status, which the DELETE must then carry as DROPOUT.
        statuses.performItemClick(null, 0, 0);
        StandInServer.Recorded delete = sent("DELETE", MATCHFORM + "MatchFormOfficial");
        assertNotNull(delete);
        assertEquals("DROPOUT", delete.query.get("Status"));
    }
}
