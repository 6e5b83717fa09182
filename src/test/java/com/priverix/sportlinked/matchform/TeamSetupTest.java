package com.priverix.sportlinked.matchform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.widget.Toolbar;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import stubs.StandInServer;

/** Jobs 55 and 56: the team setup of the home team, opened from the match form, and its players' pass check. */
public class TeamSetupTest extends MatchFormTestBase {

    /**
     * Opens the home team's setup from a form seeded without extras. Waiting for the surname
     * ensures the player rows exist before anything is tapped.
     */
    NavigationActivity openHomeTeam() {
        seedForm("");
        NavigationActivity main = openForm();
        tap(main.findViewById(R.id.home_team_container));
        waitUntil(() -> shown(main) instanceof TeamSetupFragment);
        waitForText(main, "Kortland");
        return main;
    }

    /** Selects Ruben Kortland in the team setup, makes him captain and saves the form. */
    void makeCaptainAndSave(NavigationActivity main) {
        TeamSetupFragment setup = (TeamSetupFragment) shown(main);
        tapText(main, "Ruben Kortland");
        // The action mode exists only after a row is selected, and its menu holds the captain
        // action.
        waitUntil(() -> TeamSetupFragment.getActionModeToInvalidate(setup) != null);
        TeamSetupFragment.getActionModeToInvalidate(setup).getMenu().performIdentifierAction(R.id.captain, 0);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        // Save asks for confirmation; the positive button is what sends the PUT.
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Select a player, make him captain, save: the changed form reaches the backend. */
    @Test
    public void captainChosenInTeamSetupIsSaved() throws InterruptedException {
        NavigationActivity main = openHomeTeam();
        makeCaptainAndSave(main);
        StandInServer.Recorded put = sent("PUT", MATCHFORM + "MatchFormTeamPersonsForm");
        assertNotNull(put);
        // IsHome is a query parameter compared as the string "true"; the captain flag is in the
        // body.
        assertTrue(put.toString(), "true".equals(put.query.get("IsHome")) && put.body.contains("\"Captain\":true"));
    }

    /** Players with shirt numbers: type another number in a row, save: the new number reaches the backend. */
    @Test
    public void shirtNumberChangedInTeamSetupIsSaved() {
        seedForm("");
        // replaceFirst inserts ShirtNumber at the start of the player's object, so the row opens
        // with 7.
        teamForm(true, player("PXQ5678", "Ruben", "Kortland").replaceFirst("\\{", "{\"ShirtNumber\": 7, "));
        NavigationActivity main = openForm();
        tap(main.findViewById(R.id.home_team_container));
        // The shirt number field exists only once a numbered row is rendered, so both conditions
        // are awaited.
        waitUntil(() -> shown(main) instanceof TeamSetupFragment && main.findViewById(R.id.shirt_number_edit) != null);
        android.widget.EditText number = main.findViewById(R.id.shirt_number_edit);
        assertTrue("7".contentEquals(number.getText()));
        // the number takes digits only: a letter typed after it is refused and the 7 is kept
        number.setSelection(number.length());
        keyIn(number, "x");
        assertTrue(number.getText().toString(), "7".contentEquals(number.getText()));
        // setText replaces the whole value, so 12 is sent rather than 712.
        number.setText("12");
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        StandInServer.Recorded put = sent("PUT", MATCHFORM + "MatchFormTeamPersonsForm");
        assertTrue(put.toString(), put.body.contains("\"ShirtNumber\":12"));
    }

    @Test
    public void refusedSaveShowsTheConditionMessage() {
        // The error is forced before the setup opens, so the first save is already refused; its
        // message must then show on screen.
        backend.forceConditionError("PUT", MATCHFORM + "MatchFormTeamPersonsForm", "TOO_FEW_PLAYERS", "Te weinig spelers");
        NavigationActivity main = openHomeTeam();
        makeCaptainAndSave(main);
        waitForText(main, "Te weinig spelers");
    }

    /** The official checks the passes: the dialog counts the players with a pass and, after the last one, shows its done page. */
    @Test
    public void playersPassCheckCountsThePasses() {
        // Set before the setup opens, because the pass check button is looked up right after.
        approver = true;
        NavigationActivity main = openHomeTeam();
        tap(main.findViewById(R.id.playerspass_check));
        // The dialog is found by its tag. Its view is awaited separately below, since it can
        // appear later than the fragment.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("PlayersPassDialogFragment") != null);
        androidx.fragment.app.DialogFragment passes = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PlayersPassDialogFragment");
        // The count string is formatted with "1", matching the single player whose pass is
        // checked.
        String count = main.getString(R.string.nr_playerspass, "1");
        waitUntil(() -> passes.getView() != null && texts(passes.getView()).contains(count),
                () -> passes.getView() == null ? "no view" : texts(passes.getView()));
        // the one player's pass is fine: the done page follows, with its image and its word
        tap(passes.getView().findViewById(R.id.playerspass_ok));
        String done = main.getString(R.string.playerspass_done);
        // The done page counts only when its view exists, its image is shown with a laid-out width
        // above zero, and its text is present.
        waitUntil(() -> passes.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlayerPassDoneFragment && f.getView() != null
                && f.getView().findViewById(R.id.image).isShown() && f.getView().findViewById(R.id.image).getWidth() > 0 && texts(f.getView()).contains(done)),
                () -> texts(passes.getView()));
    }
}
