package com.priverix.sportlinked.program;

import static com.priverix.sportlinked.program.MatchDetailsTest.APP;
import static com.priverix.sportlinked.program.MatchDetailsTest.MATCH;
import static com.priverix.sportlinked.program.MatchDetailsTest.TEAM;
import static com.priverix.sportlinked.program.MatchDetailsTest.TEAM_QUERY;
import static com.priverix.sportlinked.program.MatchDetailsTest.openMatch;
import static com.priverix.sportlinked.program.MatchTasksTest.seedMatch;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.configcat.Config;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.featuretoggle.FeatureToggleHelper;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.MatchTransportListFragment;

import org.junit.After;
import org.junit.Test;

import stubs.StandInServer;

/**
 * Jobs 42, 43 and 70: choosing my own transport on the transport tab, the manager's transport list,
 * and the transport auto-planner reached from the transport task's team overview.
 * <p>
 * The transport tab shows only while the feature flag client's configuration turns
 * TEAM_TASKS_MODULE off (MatchDetailsFragment.configureTabs); with it on, transport is a team task.
 * The flag client can't be had here: its stand-in is a loaded configuration with that flag off.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class MatchTransportTest extends AppTest {

    static void teamTasksModuleOff() {
        // Stands in for the flag client with a loaded configuration in which TEAM_TASKS_MODULE is
        // off. It must be set before the match opens, because the tabs are chosen from it.
        FeatureToggleHelper.setConfig(new Gson().fromJson("{\"f\": {\"TEAM_TASKS_MODULE\": {\"v\": {\"b\": false}}}}", Config.class));
    }

    @After
    public void flagsToDefaults() {
        // FeatureToggleHelper holds the configuration statically, so it is dropped after each
        // test; otherwise the flag would stay off for later tests.
        FeatureToggleHelper.closeClient();
    }

    /**
     * A null transport leaves MatchTransportState an empty object, so no transport is chosen yet.
     * Apart from that, every attendee is a present player and not a manager.
     */
    static String presenceAttendee(String id, String first, String last, String transport) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\","
                + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\","
                + " \"TeamPersonFunction\": {\"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"},"
                + " \"IsTeamManager\": false, \"MatchPresenceState\": {\"Status\": \"PRESENT\"}, \"MatchTransportState\": {"
                + (transport == null ? "" : "\"Status\": \"" + transport + "\"") + "}}";
    }

    /** The team's presence list, which the transport screens read: me without transport, a teammate driving. */
    void seedPresenceList() {
        // Me first with no transport, then the teammate driving. The PUT checks below look for
        // these ids.
        backend.putDocument(APP + "match/MatchPresenceList", TEAM_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"PublicTeamId\": \"" + TEAM + "\", \"IsOnOwnFacility\": false, \"Info\": {\"IsPresenceLocked\": false},"
                + " \"TeamPersonAttendee\": [" + presenceAttendee("PXQ1234", "Sam", "Dijkhoven", null) + ","
                + presenceAttendee("PXQ9012", "Joris", "Veldhuizen", "DRIVE") + "]}");
    }

    /**
     * teamAdmin gives the manager rights that the change button in setTeammatesTransportAndSave
     * needs.
     */
    NavigationActivity openTransportTab(boolean teamAdmin) {
        teamTasksModuleOff();
        seedMatch(backend, teamAdmin, "", "", "");
        seedPresenceList();
        NavigationActivity main = openMatch();
        // Waits for the match details to load before looking for the tab.
        waitForText(main, "Kortland");
        MatchDetailsTest.openTab(main, R.string.match_transport_allcaps);
        // The teammate's name shows once the presence list has reached the tab.
        waitForText(main, "Veldhuizen");
        return main;
    }

    /** The transport tab's view (the pager keeps every tab, and the my-team tab has a toggle header too). */
    static android.view.View transportTab(NavigationActivity main) {
        // findFirst().get() throws when the transport tab fragment was never created, as happens
        // with the module on.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatchDetailsTransportFragment).findFirst().get().requireView();
    }

    @Test
    public void choosingMyOwnTransportReachesTheBackend() throws InterruptedException {
        NavigationActivity main = openTransportTab(false);
        // my choices stand Present, Reserve, Absent side by side
        android.view.View mine = transportTab(main).findViewById(R.id.container_single_person_status);
        assertTrue(inOneRow(mine.findViewById(R.id.toggle_button_present), mine.findViewById(R.id.toggle_button_reserve), mine.findViewById(R.id.toggle_button_absent)));
        // The reserve toggle stands for a lift, so the PUT must carry my id and LIFT.
        tap(mine.findViewById(R.id.toggle_button_reserve));
        // Waits up to 10 seconds; assertNotNull fails when no such request was recorded in that
        // time.
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchTransport", 10000);
        assertNotNull(put);
        assertTrue(put.body, put.body.contains("PXQ1234") && put.body.contains("\"LIFT\""));
    }

    /** As manager: the transport tab's change button opens the transport list; Joris is set to travel himself and saved. */
    NavigationActivity setTeammatesTransportAndSave() {
        NavigationActivity main = openTransportTab(true);
        tap(transportTab(main).findViewById(R.id.buttonChange));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchTransportListFragment);
        androidx.recyclerview.widget.RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView().findViewById(R.id.list);
        // More than one item means the attendee rows have been bound, not just the first.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Joris is the last attendee and may be below the screen, and rowOf only sees rows that
        // are laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rowOf(list, "Veldhuizen") != null, () -> texts(list));
        // In this list the absent icon means travelling himself, so the save sends SELF.
        tap(rowOf(list, "Veldhuizen").findViewById(R.id.absent_image));
        tap(main.findViewById(R.id.buttonSave));
        return main;
    }

    @Test
    public void managerSetsATeammatesTransport() throws InterruptedException {
        NavigationActivity main = setTeammatesTransportAndSave();
        // The manager's save goes to the whole presence list, not to MatchTransport.
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchPresenceList", 10000);
        assertNotNull(put);
        // Joris (the only one given a transport) now travels himself, set by the manager
        assertTrue(put.body, put.body.contains("\"MatchTransportState\":{\"Status\":\"SELF\",\"UpdateBy\":\"TEAMMANAGER\"}"));
        // the "not chosen yet" total (bold, large) reads on the white list
        int total = ((android.widget.TextView) main.findViewById(R.id.totalStatus4)).getCurrentTextColor();
        // 3:1 is the least contrast asked of large bold text.
        assertTrue(Integer.toHexString(total), contrast(total, android.graphics.Color.WHITE) >= 3);
    }

    @Test
    public void refusedTransportListSaveShowsTheErrorAndKeepsTheList() {
        // Forced before the save so the PUT meets a 500.
        backend.force("PUT", APP + "match/MatchPresenceList", 500, "{}");
        NavigationActivity main = setTeammatesTransportAndSave();
        waitUntil(() -> MatchTasksTest.shown(main, main.getString(R.string.no_expected_result)) != null);
        // After a failed save the list stays in the content frame instead of going back.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchTransportListFragment);
    }

    /** The list row that shows this text. */
    public static android.view.View rowOf(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Only child views, the rows laid out now, are searched; a row scrolled out of view gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The transport task (team tasks module on): its team overview's settings open the auto-planner preferences. */
    @Test
    public void autoPlannerPreferencesOpenFromTheTransportTaskOverview() {
        NavigationActivity main = openAutoPlannerPreferences(backend, true);
        // the saved planner: switched on, three cars
        waitUntil(() -> ((android.widget.CompoundButton) main.findViewById(R.id.switch_auto_planner_preferences)).isChecked());
        waitForText(main, main.getString(R.string.auto_planner_required_cars_section_header));
        assertTrue(texts(main.findViewById(R.id.include_auto_planner_preferences_required_cars)).contains("3"));
    }

    /** Opens the auto-planner preferences the way a manager does; saved: the team has a planner (three cars, no drivers chosen). */
    public static NavigationActivity openAutoPlannerPreferences(StandInServer backend, boolean saved) {
        // The transport task is the washing task with its id and label swapped. This relies on
        // WASHING holding "WASHING" and "Shirts wassen" exactly.
        String transport = MatchTasksTest.WASHING.replace("WASHING", "TRANSPORT").replace("Shirts wassen", "Vervoer");
        seedMatch(backend, true, transport, MatchTasksTest.taskState("TRANSPORT", "OPEN"), MatchTasksTest.taskState("TRANSPORT", "OPEN"));
        // SettingsEnabled lets the overview show the settings button waited for below.
        backend.putDocument(APP + "team/TeamTaskOverviewForTask", java.util.Map.of("PublicTeamId", TEAM, "TeamTaskId", "TRANSPORT"), null,
                "{\"PublicTeamId\": \"" + TEAM + "\", \"TeamTaskId\": \"TRANSPORT\", \"SettingsEnabled\": true, \"Matches\": []}");
        // Without saved, no planner document is seeded.
        if (saved) {
            backend.putDocument(APP + "team/TeamTransportPlanner", java.util.Map.of("PublicTeamId", TEAM), null,
                    "{\"PublicTeamId\": \"" + TEAM + "\", \"CarsNeeded\": 3, \"TeamPersonsAlwaysDriving\": [], \"TeamPersonsAvailableToDrive\": []}");
        }
        NavigationActivity main = openMatch();
        MatchTasksTest.tapText(main, "Vervoer");
        // Tapping the task opens a dialog, and its first footer button leads to the team overview
        // for the task.
        tap(MatchTasksTest.inDialog(R.id.button_footer_1));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TeamOverviewForTaskFragment);
        waitUntil(() -> main.findViewById(R.id.button_task_settings) != null && main.findViewById(R.id.button_task_settings).isShown());
        tap(main.findViewById(R.id.button_task_settings));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof com.priverix.sportlinked.autoplanner.AutoPlannerPreferencesFragment);
        return main;
    }
}
