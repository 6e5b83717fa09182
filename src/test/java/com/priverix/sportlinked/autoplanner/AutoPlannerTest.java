/*
 * Drives the transport auto-planner through its screens and checks both what is shown and the
 * requests sent to the backend. Static helpers build driver and proposal JSON, find the resumed
 * page among the wizard fragment's child fragments, and check button layout. walkWizard seeds the
 * eligible drivers, opens the preferences with no saved planner and steps through each wizard page
 * to the check page. walkWizardAndPublish forces the proposal reply first, then taps Publish. The
 * tests then follow the publish, planner save, delete or refusal requests and the screen that
 * comes back.
 */
package com.priverix.sportlinked.autoplanner;

import static com.priverix.sportlinked.program.MatchTransportTest.openAutoPlannerPreferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import stubs.StandInServer;

/**
 * Job 70: the transport auto-planner, from its preferences screen (reached from the transport task's
 * team overview): the introduction, the four wizard pages, publishing and the confirmation back to the
 * preferences; deactivation; a refused publish; a proposal without matches.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class AutoPlannerTest extends AppTest {
    /**
     * Backend document paths; tests match recorded requests against them by method and path.
     */
    static final String PLANNER = "entity/common/memberportal/app/team/TeamTransportPlanner";
    static final String PUBLISH = "entity/common/memberportal/app/match/MatchTransportSchedulePublish";
    static final String PROPOSAL = "entity/common/memberportal/app/team/TeamMatchTransportProposal";
    /** The team of MatchDetailsTest's match, whose manager I am. */
    static final String TEAM = "T-777001";

    /**
     * One team member as JSON with the given id and names; gender, privacy and role are fixed. The
     * names are pasted in unescaped, so they must not contain quotes.
     */
    static String driver(String id, String first, String last) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\", \"Gender\": \"Male\","
                + " \"PrivacyLevel\": \"NORMAL\", \"TeamPersonFunction\": {\"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"}}";
    }

    /** The planner's proposal for my choices (two cars, both drivers, Joris always): these matches, driven by Joris and Sam. */
    static String proposal(String matches) {
        String joris = driver("PXQ9012", "Joris", "Veldhuizen"), sam = driver("PXQ1234", "Sam", "Dijkhoven");
        // CarsNeeded 2 and PXQ9012 always driving mirror the choices walkWizard makes. The matches
        // text goes between the Match brackets as is, so an empty string gives an empty match
        // list.
        return "{\"Match\": [" + matches + "], \"TeamTransportPlanner\": {\"PublicTeamId\": \"" + TEAM + "\", \"CarsNeeded\": 2,"
                + " \"TeamPersonsAlwaysDriving\": [" + joris + "], \"TeamPersonsAvailableToDrive\": [" + sam + "," + joris + "]}}";
    }

    /**
     * An away match for TEAM with both drivers already assigned and no cars missing;
     * walkWizardAndPublish expects its home team's name on the check page, and the publish body
     * must carry its PublicMatchId.
     */
    static final String AWAY_MATCH = "{\"PublicMatchId\": \"M-900001\", \"ExternalMatchId\": 900001, \"MatchDateTime\": \"2030-04-06T14:00:00+0200\","
            + " \"Status\": \"Gepland\", \"HomeTeam\": {\"PublicTeamId\": \"T-888002\", \"TeamName\": \"De Vliegers H1\"},"
            + " \"AwayTeam\": {\"PublicTeamId\": \"" + TEAM + "\", \"TeamName\": \"De Windhoek H1\"}, \"CarsMissing\": 0,"
            + " \"TeamPersonDriver\": [" + driver("PXQ9012", "Joris", "Veldhuizen") + "," + driver("PXQ1234", "Sam", "Dijkhoven") + "]}";

    /**
     * The fragment in the activity's content frame, where the preferences, introduction, wizard,
     * confirmation and deactivation screens are each shown in turn.
     */
    static Fragment shownFragment(NavigationActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The resumed wizard page of this type. */
    static <T extends Fragment> T page(NavigationActivity main, Class<T> type) {
        // Waits until the wizard is shown and one of its child fragments is of the wanted type,
        // resumed and has a view. The view check lets callers use requireView at once.
        waitUntil(() -> shownFragment(main) instanceof AutoPlannerWizardFragment && shownFragment(main).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isResumed() && f.getView() != null));
        // Looked up again after the wait; only a resumed instance is taken, matching the condition
        // just waited for.
        return type.cast(shownFragment(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).findFirst().get());
    }

    static void tap(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        // A button can be disabled until its page's data arrives, and a tap before that would do
        // nothing.
        waitUntil(view::isEnabled);
        tap(view);
    }

    /** The page reads its list, then Previous, then its way on, each a filled button with its icon before its text. */
    static void listThenButtons(Fragment page, int onward) {
        View list = page.requireView().findViewById(R.id.list), previous = page.requireView().findViewById(R.id.includeButtonPrevious),
                next = page.requireView().findViewById(onward);
        // The onward button differs by page: Next on the driver pages, Publish on the check page.
        assertTrue(topToBottom(list, previous, next));
        for (View button : new View[]{previous, next}) {
            View icon = button.findViewById(R.id.buttonImageView);
            // Each button must have a background, which makes it filled, and must show its icon
            // left of its text.
            assertTrue(button.getBackground() != null && leftOf(icon, button.findViewById(R.id.buttonTextView)));
        }
    }

    static CompoundButton plannerSwitch(NavigationActivity main) {
        return main.findViewById(R.id.switch_auto_planner_preferences);
    }

    /** Without a saved planner: switch → introduction → set up now → two cars → both drivers → Joris always drives → the check page. */
    NavigationActivity walkWizard() {
        // The drivers the wizard can choose from, stored for TEAM; both start out available, which
        // lets two cars be covered.
        backend.putDocument("entity/common/memberportal/app/team/TeamTransportEligibleDrivers", java.util.Map.of("PublicTeamId", TEAM), null,
                "{\"PublicTeamId\": \"" + TEAM + "\", \"EligibleDrivers\": [" + driver("PXQ1234", "Sam", "Dijkhoven") + ","
                        + driver("PXQ9012", "Joris", "Veldhuizen") + "]}");
        // false here, where the deactivation test passes true, gives the case with no saved
        // planner, so tapping the switch leads to the introduction.
        NavigationActivity main = openAutoPlannerPreferences(backend, false);
        // The switch is tapped only after the planner GET, so its state already reflects the
        // backend.
        waitUntil(() -> backend.requests("GET", PLANNER).size() > 0);
        tap(plannerSwitch(main));
        waitUntil(() -> shownFragment(main) instanceof AutoPlannerIntroductionFragment);
        tap(shownFragment(main), R.id.includeButtonSetupNow);

        AutoPlannerRequiredCarsFragment cars = page(main, AutoPlannerRequiredCarsFragment.class);
        // Three taps on minus must leave two cars, as the next assertion checks.
        for (int i = 0; i < 3; i++) {
            tap(cars, R.id.minusCarCount);
        }
        assertEquals("2", cars.binding.totalNumberOfCars.getText().toString());
        tap(cars, R.id.includeButtonSetupNow);

        // every eligible driver starts out available: two drivers for two cars lets me go on
        AutoPlannerAvailableDriversFragment available = page(main, AutoPlannerAvailableDriversFragment.class);
        // The driver list is empty until the drivers load, so the layout is checked only after a
        // name appears.
        waitForText(main, "Veldhuizen");
        listThenButtons(available, R.id.includeButtonNext);
        // the step strip: each step's circle with a thin line on either side, joining it to the next
        TabLayout strip = shownFragment(main).requireView().findViewById(R.id.tab_layout);
        View step = strip.getTabAt(1).getCustomView(), next = strip.getTabAt(2).getCustomView().findViewById(R.id.tabViewDottedLineStart);
        View circle = step.findViewById(R.id.tabImageView), before = step.findViewById(R.id.tabViewDottedLineStart), after = step.findViewById(R.id.tabViewDottedLineEnd);
        // Within the second step: line, circle, line from left to right, with the line less than a
        // quarter of the circle's height.
        assertTrue(before.getRight() <= circle.getLeft() && circle.getRight() <= after.getLeft() && after.getHeight() < circle.getHeight() / 4);
        // The end line of the second step must meet the start line of the third on screen within 2
        // pixels, so the strip reads as one joined line.
        assertTrue(after.getWidth() > 0 && next.getWidth() > 0 && Math.abs(onScreen(after)[0] + after.getWidth() - onScreen(next)[0]) <= 2);
        tap(available, R.id.includeButtonNext);

        AutoPlannerAlwaysDrivingFragment always = page(main, AutoPlannerAlwaysDrivingFragment.class);
        waitUntil(() -> texts(always.requireView()).contains("Veldhuizen"), () -> texts(always.requireView()));
        // Tapping the driver's row marks him as always driving; the section header then counts one
        // person.
        tap(com.priverix.sportlinked.program.MatchTransportTest.rowOf(always.requireView().findViewById(R.id.list), "Veldhuizen"));
        String oneAlways = main.getString(R.string.auto_planner_always_driving_section_header_one_or_more_than_one_person, "1");
        waitUntil(() -> texts(always.requireView()).contains(oneAlways), () -> texts(always.requireView()));
        listThenButtons(always, R.id.includeButtonNext);
        tap(always, R.id.includeButtonNext);

        AutoPlannerCheckAssignmentsFragment check = page(main, AutoPlannerCheckAssignmentsFragment.class);
        // The layout check waits for the proposal so the list is filled before its position is
        // measured.
        waitUntil(() -> check.viewModel.getTransportProposal().getValue() != null);
        listThenButtons(check, R.id.includeButtonPublish);
        return main;
    }

    /** The planner proposes the away match; checked, it is published. */
    NavigationActivity walkWizardAndPublish() {
        // Forced before the walk, because the check page asks for the proposal as soon as it
        // opens.
        backend.force("PUT", PROPOSAL, 200, proposal(AWAY_MATCH));
        NavigationActivity main = walkWizard();
        AutoPlannerCheckAssignmentsFragment check = page(main, AutoPlannerCheckAssignmentsFragment.class);
        waitUntil(() -> texts(check.requireView()).contains("De Vliegers H1"), () -> texts(check.requireView()));
        tap(check, R.id.includeButtonPublish);
        return main;
    }

    @Test
    public void wizardPublishesThePlannerAndReturnsToThePreferences() throws InterruptedException {
        NavigationActivity main = walkWizardAndPublish();
        // my choices went to the planner
        String asked = backend.requests("PUT", PROPOSAL).get(0).body;
        // The request carries two cars, only PXQ9012 in the always-driving array ([^\]] keeps the
        // match inside that array), and both drivers available with PXQ1234 first.
        assertTrue(asked, asked.contains("\"CarsNeeded\":2")
                && asked.matches(".*\"TeamPersonsAlwaysDriving\":\\[\\{[^\\]]*\"PXQ9012\"[^\\]]*\\}\\].*")
                && asked.matches(".*\"TeamPersonsAvailableToDrive\":\\[.*PXQ1234.*PXQ9012.*"));
        // the checked proposal is published, then the planner saved for the team
        StandInServer.Recorded publish = backend.awaitRequest("PUT", PUBLISH, 10000);
        assertNotNull(publish);
        assertTrue(publish.body, TEAM.equals(publish.query.get("PublicTeamId")) && publish.body.contains("\"PublicMatchId\":\"M-900001\""));
        // Awaited after the publish; the refused-publish test checks that no planner PUT follows a
        // failed publish.
        StandInServer.Recorded put = backend.awaitRequest("PUT", PLANNER, 10000);
        assertNotNull(put);
        assertEquals(TEAM, put.query.get("PublicTeamId"));
        assertTrue(put.body, put.body.contains("\"CarsNeeded\":2"));
        waitUntil(() -> shownFragment(main) instanceof AutoPlannerConfirmationFragment);
        assertNotNull(shownFragment(main).requireView().findViewById(R.id.includeDrivingScheduleButton).getBackground());
        tap(shownFragment(main), R.id.includeDrivingScheduleButton);
        // back on the preferences, which load the planner just saved
        waitUntil(() -> shownFragment(main) instanceof AutoPlannerPreferencesFragment);
        // The switch turns on once the preferences have loaded the planner again.
        waitUntil(() -> plannerSwitch(main).isChecked());
        assertTrue(texts(main.findViewById(R.id.include_auto_planner_preferences_required_cars)).contains("2"));
        // with its toolbar again
        assertTrue(main.findViewById(R.id.toolbar).isShown());
    }

    @Test
    public void deactivatingRemovesThePlannerAndItsAssignments() throws InterruptedException {
        // true opens with a planner already saved, so the switch starts on and tapping it leads to
        // deactivation.
        NavigationActivity main = openAutoPlannerPreferences(backend, true);
        waitUntil(() -> plannerSwitch(main).isChecked());
        tap(plannerSwitch(main));
        waitUntil(() -> shownFragment(main) instanceof AutoPlannerDeactivationFragment);
        assertNotNull(shownFragment(main).requireView().findViewById(R.id.include_button_stop_and_remove_assignments).getBackground());
        tap(shownFragment(main), R.id.include_button_stop_and_remove_assignments);
        StandInServer.Recorded delete = backend.awaitRequest("DELETE", PLANNER, 10000);
        assertNotNull(delete);
        assertEquals(TEAM, delete.query.get("PublicTeamId"));
        // The stop-and-remove button asks the backend to drop the assignments made by the
        // algorithm as well.
        assertEquals("true", delete.query.get("removeAssignedByAlgorithm"));
        // back on the preferences: no planner any more, switched off
        waitUntil(() -> shownFragment(main) instanceof AutoPlannerPreferencesFragment && shownFragment(main).getView() != null);
        // A second planner GET shows the preferences reloaded after the delete, before the switch
        // state is checked.
        waitUntil(() -> backend.requests("GET", PLANNER).size() > 1);
        waitUntil(() -> !plannerSwitch(main).isChecked());
        // With no planner, the preferences section is hidden.
        assertFalse(main.findViewById(R.id.container_auto_planner_preferences).isShown());
    }

    @Test
    public void refusedPublishShowsTheReasonAndSavesNoPlanner() {
        // Only the publish is refused, so the proposal and the wizard pages work as in the other
        // tests.
        backend.forceConditionError("PUT", PUBLISH, "TRANSPORT_SCHEDULE_LOCKED", "Het rijschema is al gepubliceerd");
        NavigationActivity main = walkWizardAndPublish();
        waitForText(main, "Het rijschema is al gepubliceerd");
        // No planner is saved after a refused publish, and the wizard stays open to show the
        // reason.
        assertTrue(backend.requests("PUT", PLANNER).isEmpty());
        assertTrue(shownFragment(main) instanceof AutoPlannerWizardFragment);
    }

    /** A planner saved for one car: changing it opens on one car, which the minus can't lower. */
    @Test
    public void savedSingleCarCannotBeLowered() {
        // A saved one-car planner with empty driver lists, which makes the switch start on.
        backend.putDocument(PLANNER, java.util.Map.of("PublicTeamId", TEAM), null,
                "{\"PublicTeamId\": \"" + TEAM + "\", \"CarsNeeded\": 1, \"TeamPersonsAlwaysDriving\": [], \"TeamPersonsAvailableToDrive\": []}");
        NavigationActivity main = openAutoPlannerPreferences(backend, false);
        waitUntil(() -> plannerSwitch(main).isChecked());
        tap(main.findViewById(R.id.button_auto_planner_change_preferences));
        AutoPlannerRequiredCarsFragment cars = page(main, AutoPlannerRequiredCarsFragment.class);
        assertEquals("1", cars.binding.totalNumberOfCars.getText().toString());
        // One car is the lowest count, so minus is disabled at one rather than letting the count
        // fall further.
        assertFalse(cars.binding.minusCarCount.isEnabled());
    }

    /** No match needs transport: the check page says so. */
    @Test
    public void proposalWithoutMatchesShowsNoMatches() {
        // An empty string gives a proposal whose Match array is empty.
        backend.force("PUT", PROPOSAL, 200, proposal(""));
        NavigationActivity main = walkWizard();
        waitForText(main, main.getString(R.string.auto_planner_check_assignments_no_matches_message_title));
        // The title must sit above the subtitle, compared by their on-screen y positions.
        assertTrue(onScreen(main.findViewById(R.id.noResultTitle))[1] < onScreen(main.findViewById(R.id.noResultSubTitle))[1]);
    }
}
