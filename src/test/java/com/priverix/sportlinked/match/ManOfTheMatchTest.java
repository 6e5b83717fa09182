/*
 * Checks the man-of-the-match cards by serving a home feed with one notification. serveHome places
 * the notification into the named list through HomeFeedTest.notificationLists, and notification
 * builds it for a fixed match and team with extra fields appended. openVote also serves the
 * election's team list, logs in, taps the card's vote button and waits for the vote fragment to
 * list the player. voteForKortland taps that player's row and confirms the dialog. The tests check
 * the recorded POST, a condition error, an empty election and the winner card's share chooser.
 */
package com.priverix.sportlinked.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.HomeFeedTest;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.match.manofthematch.ManOfTheMatchVoteFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.StandInServer;

/**
 * Job 53: the home feed asks me to vote for the man of the match of my team's last match; the
 * vote screen lists the team, and a tapped, confirmed player is sent. The winner's card shows who
 * won and shares itself as an image.
 */
public class ManOfTheMatchTest extends AppTest {
    static final String APP = "entity/common/memberportal/app/";
    static final String HOME = APP + "user/homecontent/UserHomeContent";
    static final String ELECTION = APP + "match/manofthematch/ManOfTheMatchElection";
    /**
     * The local team of the notification; its ids match the election's query.
     */
    static final String TEAM = "{\"PublicTeamId\": \"T-777001\", \"TeamCode\": \"H1\", \"TeamName\": \"De Windhoek H1\","
            + " \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": true, \"Gender\": \"Male\","
            + " \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}}";
    /**
     * Person fields without braces, so callers can wrap them and add fields, as the election's
     * role and the winner list do.
     */
    static final String PERSON = "\"PersonId\": \"PXQ5678\", \"FirstName\": \"Ruben\", \"LastName\": \"Kortland\", \"Gender\": \"Male\","
            + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\"";

    @Before
    public void freshFeed() {
        // Clears the static home cache so that each login loads the feed served by its own test.
        HomeViewModel.clearCache();
    }

    /** The home feed with one notification in the named list. */
    void serveHome(String list, String notification) {
        // This feed has no competition data, only empty news and images and the notification
        // lists.
        backend.putDocument(HOME, Map.of(), USERNAME, "{\"LastSynced\": \"2030-04-01T08:00:00+0200\","
                + " \"NewsItem\": [], \"SentimentImage\": [], \"Notifications\": {" + HomeFeedTest.notificationLists(list, notification) + "}}");
    }

    static String notification(String type, String extra) {
        // The extra text is appended right after the team object, so it must be empty or start
        // with a comma.
        return "{\"Type\": \"" + type + "\", \"Created\": \"2030-03-29T09:00:00+0200\", \"Expires\": \"2030-04-05T20:00:00+0200\","
                + " \"DetailsKey\": \"MD-M-9001\", \"Sticky\": false, \"Primary\": true, \"SubjectPersons\": [],"
                + " \"PublicMatchId\": \"M-9001\", \"MatchName\": \"De Windhoek H1 - Pioniers H1\", \"Team\": " + TEAM + extra + "}";
    }

    /** Logs in and taps the vote button of the feed's request card. */
    NavigationActivity openVote() {
        serveHome("ManOfTheMatchRequestToVoteNotification", notification("MOTM_RTV", ""));
        // The election is keyed by the notification's match id and team id and lists one player.
        backend.putDocument(ELECTION, Map.of("PublicMatchId", "M-9001", "PublicTeamId", "T-777001"), null,
                "{\"TeamPerson\": [{" + PERSON + ", \"TeamPersonFunction\": {\"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"}}]}");
        NavigationActivity main = login();
        RecyclerView feed = main.findViewById(R.id.list);
        // The second lambda gives the feed's texts alongside the condition.
        waitUntil(() -> feed.findViewById(R.id.vote) != null && feed.findViewById(R.id.vote).getVisibility() == View.VISIBLE, () -> texts(feed));
        tap(feed.findViewById(R.id.vote));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ManOfTheMatchVoteFragment);
        // Waits for the fragment first and then for the player's name, which appears once the list
        // has filled.
        waitForText(main, "Kortland");
        return main;
    }

    /** Taps the player and confirms the vote. */
    static void voteForKortland(NavigationActivity main) {
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView().findViewById(R.id.list);
        // Taps each laid-out row whose texts contain the name; only the served player matches
        // here.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Kortland")) {
                tap(list.getChildAt(i));
            }
        }
        // The latest dialog is the confirmation opened by the row tap; its positive button sends
        // the vote.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void votingForAPlayerReachesTheBackend() {
        NavigationActivity main = openVote();
        voteForKortland(main);
        // The dialog's button answers through the main looper.
        waitUntil(() -> !backend.requests("POST", APP + "match/manofthematch/ManOfTheMatchVote").isEmpty());
        StandInServer.Recorded vote = backend.requests("POST", APP + "match/manofthematch/ManOfTheMatchVote").get(0);
        // The chosen person id is sent both as a query parameter and in the body.
        assertEquals("PXQ5678", vote.query.get("VotedForPersonId"));
        assertTrue(vote.body, vote.body.contains("\"VotedForPersonId\":\"PXQ5678\""));
        // Back on the feed once the vote is in.
        waitUntil(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ManOfTheMatchVoteFragment));
    }

    @Test
    public void conditionErrorOnVotingShowsItsMessage() {
        // Every POST of a vote answers with this condition error, whose message must then be
        // shown.
        backend.forceConditionError("POST", APP + "match/manofthematch/ManOfTheMatchVote", "VOTING_CLOSED", "Stemmen is gesloten");
        NavigationActivity main = openVote();
        voteForKortland(main);
        waitForText(main, "Stemmen is gesloten");
    }

    @Test
    public void emptyElectionListsNoPlayers() {
        serveHome("ManOfTheMatchRequestToVoteNotification", notification("MOTM_RTV", ""));
        // An empty TeamPerson list for the same match and team.
        backend.putDocument(ELECTION, Map.of("PublicMatchId", "M-9001", "PublicTeamId", "T-777001"), null, "{\"TeamPerson\": []}");
        NavigationActivity main = login();
        RecyclerView feed = main.findViewById(R.id.list);
        waitUntil(() -> feed.findViewById(R.id.vote) != null && feed.findViewById(R.id.vote).getVisibility() == View.VISIBLE, () -> texts(feed));
        tap(feed.findViewById(R.id.vote));
        // Waits for the election request before reading the screen, so the absence of the player
        // is checked after the load.
        waitUntil(() -> backend.requests("GET", ELECTION).size() > 0);
        String shown = waitForText(main, "De Windhoek H1");
        assertTrue(shown, !shown.contains("Kortland"));
    }

    @Test
    public void winnerCardShowsTheWinnerAndSharesIt() {
        // Winner notification naming the same person as its only winner.
        serveHome("ManOfTheMatchWinnerNotification", notification("MOTM_WINNER", ", \"Winner\": [{" + PERSON + "}]"));
        NavigationActivity main = login();
        waitForText(main, "Kortland");
        RecyclerView feed = main.findViewById(R.id.list);
        tap(feed.findViewById(R.id.share));
        // The share button starts an activity; the test waits for it to be recorded.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent that shares an image type.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
