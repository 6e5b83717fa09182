package com.priverix.sportlinked.matchform;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import stubs.StandInServer;

/**
 * Job 58: the official records a goal through the create wizard and goes on to the match status;
 * job 60: finalizing, here for a match that was not played (the cancel action of job 54).
 */
public class MatchEventsTest extends MatchFormTestBase {

    /** Ticks and unticks "own goal" on the way: the goal stays a plain goal for the home team. */
    @Test
    public void goalRecordedInTheWizardIsSavedWithTheScore() {
        seedForm("");
        seedEvents();
        NavigationActivity main = openForm();
        tap(main.findViewById(R.id.to_match_events));
        // The wait checks the menu item as well as the fragment, because the item may not exist
        // yet when the events fragment is first shown. Calling the action earlier would find
        // nothing to perform.
        waitUntil(() -> shown(main) instanceof MatchEventsFragment
                && ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.add_goal) != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_goal, 0);
        waitUntil(() -> shown(main) instanceof MatchEventCreateFragment && main.findViewById(R.id.own_goal) != null);
        CheckBox ownGoal = main.findViewById(R.id.own_goal);
        // Ticking and then unticking leaves own goal off. The saved event must therefore stay a
        // plain goal (TypeOfEvent 1), counted for the home side as 1-0.
        tap(ownGoal);
        tap(ownGoal);
        tap(main.findViewById(R.id.select_players_home));
        tapText(main, "Ruben Kortland");
        ViewPager2 pager = shown(main).requireView().findViewById(R.id.pager);
        waitUntil(() -> main.findViewById(R.id.remarks) != null);
        // The remarks page must exist before the pager moves. Stepping one page past the current
        // one stands in for a swipe, and only the next page holds add_event.
        pager.setCurrentItem(pager.getCurrentItem() + 1); // the user swipes past the remarks
        // The check uses isShown, not just presence, so the tap below lands on a visible button.
        waitUntil(() -> main.findViewById(R.id.add_event) != null && main.findViewById(R.id.add_event).isShown());
        tapText(main, "Eerste inning");
        tap(main.findViewById(R.id.add_event));
        waitUntil(() -> shown(main) instanceof MatchEventsFragment);
        // The player's name in the list shows the event was kept before the move to the match
        // status.
        waitForText(main, "Kortland");
        tap(main.findViewById(R.id.to_match_status));
        // Going on to the match status is what sends the events form. The PUT carries the event
        // type, the chosen player's id and the score derived from the goal.
        StandInServer.Recorded put = sent("PUT", MATCHFORM + "MatchFormMatchEventsForm");
        assertTrue(put.body, put.body.contains("\"TypeOfEvent\":1") && put.body.contains("\"PersonId\":\"PXQ5678\"")
                && put.body.contains("\"HomeScore\":1") && put.body.contains("\"AwayScore\":0"));
        // The finalize screen opens only after that save.
        waitUntil(() -> shown(main) instanceof FinalizeMatchFragment);
    }

    /** The home team's own editor, no official, in a class without base players: the events screen offers save, not the official's way to the match status. */
    @Test
    public void eventsScreenOpensForTheTeamWithoutListTabs() {
        seedForm("");
        // Only the home team may edit, official editing is off and there are no events. These
        // permissions decide whether save or the match status route is offered.
        backend.putDocument(MATCHFORM + "MatchFormMatchEventsForm", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"Permissions\": {\"MatchEventEditOfficialAllowed\": false, \"MatchEventEditHomeTeamAllowed\": true, \"MatchEventEditAwayTeamAllowed\": false},"
                + " \"MatchFormMatchEvents\": {\"MatchEvent\": []},"
                + " \"InputForm\": {\"HomeScore\": 0, \"AwayScore\": 0, \"Unlock\": false}}");
        NavigationActivity main = openForm();
        tap(main.findViewById(R.id.to_match_events));
        waitUntil(() -> shown(main) instanceof MatchEventsFragment && main.findViewById(R.id.save) != null && main.findViewById(R.id.save).isShown()
                && !main.findViewById(R.id.to_match_status).isShown(), () -> texts(main.getWindow().getDecorView()));
    }

    /**
     * Cancelling skips the events altogether: the finalize form goes out as suspended and not
     * played.
     */
    @Test
    public void cancelledMatchIsFinalizedWithItsStatus() {
        seedForm("");
        seedEvents();
        NavigationActivity main = openForm();
        // Cancel is a toolbar menu item, so the test waits until the form has put it in the menu.
        waitUntil(() -> ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.cancel_action) != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.cancel_action, 0);
        waitUntil(() -> shown(main) instanceof FinalizeMatchFragment);
        tap(main.findViewById(R.id.final_approve));
        // Approving asks for confirmation, and only the positive answer posts the form.
        press(DialogInterface.BUTTON_POSITIVE);
        StandInServer.Recorded post = sent("POST", MATCHFORM + "FinalizeMatchForm");
        assertTrue(post.body, post.body.contains("\"Status\":\"SUSPENDED\"") && post.body.contains("\"DisciplineStatus\":\"NOT_PLAYED\""));
    }
}
