/*
 * Drives the match details page in Robolectric from seeded backend documents: my program with one
 * match, my team's task overview, and the match's officials. openMatch logs in, goes through the
 * drawer to my page and taps the match row, and every test here uses it. Tests put extra documents
 * or force errors on the backend before openMatch, then check the tabs, popups and the requests
 * the app sends. MatchLiveTest, MatchOfficialsTest and MatchTasksTest reuse the seeding helpers
 * and constants.
 */
package com.priverix.sportlinked.program;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/**
 * Jobs 36–47: the match details page, opened from a match row in my program (drawer, my page),
 * and its tabs.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class MatchDetailsTest extends AppTest {

    /**
     * Prefix shared by every endpoint path below.
     */
    static final String APP = "entity/common/memberportal/app/";
    static final String MATCH = "M-900001";
    static final String TEAM = "T-777001";
    static final Map<String, String> MATCH_QUERY = Map.of("PublicMatchId", MATCH);
    /**
     * Team documents are keyed by both ids. Match documents use only the match id.
     */
    static final Map<String, String> TEAM_QUERY = Map.of("PublicMatchId", MATCH, "PublicTeamId", TEAM);

    /**
     * HomeTeam is my team (TEAM, LocalTeam true) and the away team is De Vliegers H1, whose name
     * openMatch taps. The ExternalMatchId 900001 is what the first test expects on screen.
     */
    static final String MATCH_JSON = "{\"PublicMatchId\": \"" + MATCH + "\", \"ExternalMatchId\": 900001,"
            + " \"MatchDateTime\": \"2030-04-06T14:00:00+0200\", \"Status\": \"Gepland\","
            + " \"HomeTeam\": {\"PublicTeamId\": \"" + TEAM + "\", \"TeamCode\": \"H1\", \"TeamName\": \"De Windhoek H1\","
            + "   \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": true, \"Gender\": \"Male\","
            + "   \"Club\": {\"ClubId\": \"BBZ42QX\", \"ClubName\": \"HBC De Windhoek\"}},"
            + " \"AwayTeam\": {\"PublicTeamId\": \"T-888002\", \"TeamCode\": \"H1\", \"TeamName\": \"De Vliegers H1\","
            + "   \"SportId\": \"HONKBAL\", \"SportDescription\": \"Honkbal\", \"LocalTeam\": false, \"Gender\": \"Male\","
            + "   \"Club\": {\"ClubId\": \"CCY77ZZ\", \"ClubName\": \"HSV De Vliegers\"}}}";

    /** A task with three statuses, each with its icon, so its choices show as toggles. */
    static final String BAR = "{\"TeamTaskId\": \"BAR\", \"TaskTitle\": \"Bardienst\", \"RequiredAssignments\": 2, \"MaxAssignments\": 2,"
            + " \"IsLocked\": false, \"TaskIcon\": \"ic_clipboardcheck\", \"TaskOptions\": {\"HasLockOption\": false, \"HasShareOption\": false, \"HasManageOverview\": false, \"ActivateAutoPlanner\": false},"
            + " \"AllowedTaskStatus\": [{\"Status\": \"OPEN\", \"IsDefault\": true, \"IsCounted\": false, \"StatusIcon\": \"ic_clipboardcheck\"},"
            + "   {\"Status\": \"ASSIGNED\", \"IsDefault\": false, \"IsCounted\": true, \"StatusIcon\": \"ic_clipboardcheck\"},"
            + "   {\"Status\": \"SPARE\", \"IsDefault\": false, \"IsCounted\": false, \"StatusIcon\": \"ic_clipboardcheck\"}]}";

    /**
     * Builds one team person. A null status leaves MatchPresenceState as an empty object, so
     * attendee(..., "PRESENT") gives {"Status": "PRESENT"} and null gives {}. TeamTaskState starts
     * empty; the registering test adds to it.
     */
    static String attendee(String id, String first, String last, boolean me, boolean admin, String status) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\","
                + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\","
                + " \"HasTeamAdminRights\": " + admin + ", \"IsCurrentUser\": " + me + ", \"IsPlayer\": true,"
                + " \"MatchPresenceState\": {" + (status == null ? "" : "\"Status\": \"" + status + "\"") + "},"
                + " \"TeamTaskState\": []}";
    }

    /** My program holds the match; the stand-in knows its officials and my team's overview. */
    static void seedMatch(StandInServer backend, boolean teamAdmin) {
        // Puts the current user first in TeamPersonAttendee, then Ruben Kortland as present. The
        // registering test reaches that first entry by index 0. Kortland's name is what most tests
        // wait for once the page is up.
        seedProgram(backend);
        backend.putDocument(APP + "match/MatchTeamTaskOverview", TEAM_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"PublicTeamId\": \"" + TEAM + "\", \"IsPresenceLocked\": false, \"TaskInfo\": [], \"TeamPersonAttendee\": ["
                + attendee("PXQ1234", "Sam", "Dijkhoven", true, teamAdmin, null) + ","
                + attendee("PXQ5678", "Ruben", "Kortland", false, false, "PRESENT") + "]}");
    }

    /** My program holds the match, whose officials the stand-in knows. */
    public static void seedProgram(StandInServer backend) {
        // The program is keyed to USERNAME and holds only one team-person item. Its DetailsKey
        // "MD-" + MATCH is the same key the notification test sends.
        backend.putDocument(APP + "user/UserProgram", Map.of(), USERNAME, "{"
                + "\"ProgramItemMatchOfficial\": [], \"ProgramItemMatchSportlinkClubOfficial\": [],"
                + "\"ProgramItemMatchSecretary\": [], \"ProgramItemMatchSportlinkClubSecretary\": [],"
                + "\"ProgramItemMatchTeamPerson\": [{\"Timestamp\": \"2030-04-06T14:00:00+0200\", \"DetailsKey\": \"MD-" + MATCH + "\","
                + "  \"Function\": \"Speler\", \"TeamTaskAssignment\": [], \"Match\": " + MATCH_JSON + "}],"
                + "\"ProgramItemMatchSportlinkClub\": [], \"ProgramItemOfficialBlackOutDay\": [], \"ProgramItemVolunteerTask\": [],"
                + "\"ProgramItemTraining\": [], \"ProgramItemClubEvent\": [], \"ProgramItemUnionActivity\": [],"
                + "\"ProgramItemClubTournamentParticipant\": []}");
        // An empty officials list by default. Tests that need officials put a new document under
        // the same query, which replaces this one.
        backend.putDocument(APP + "match/MatchOfficials", MATCH_QUERY, null,
                "{\"PublicMatchId\": \"" + MATCH + "\", \"MatchOfficial\": []}");
    }

    /** Logs in, opens my page from the drawer and taps the match row of my program. */
    static NavigationActivity openMatch() {
        // Each step waits for the view it needs next: the drawer row, then the program showing the
        // away team, then the details fragment in the content frame.
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        waitUntil(() -> row(items, label) != null);
        tap(row(items, label));
        waitForText(main, "De Vliegers H1");
        // The tap goes to the view clickable() returns for the found text, not to the text view
        // itself.
        tap(clickable(find(main.getWindow().getDecorView(), "De Vliegers H1")));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchDetailsFragment);
        return main;
    }

    @Test
    public void opensMatchFromMyProgramWithMyTeam() {
        seedMatch(backend, false);
        NavigationActivity main = openMatch();
        // Kortland shows from the team overview, and 900001 from the match itself.
        String shown = waitForText(main, "Kortland");
        assertTrue(shown, shown.contains("900001"));
    }

    /** The toggle of my own status in the my-team tab's header. */
    static View myPresenceToggle(NavigationActivity main, int id) {
        View header = main.findViewById(R.id.container_single_person_status);
        // Fails here with a clear cause if the header is missing, rather than with a null pointer
        // on the next line.
        assertNotNull(header);
        return header.findViewById(id);
    }

    @Test
    public void registeringMyAttendanceReachesTheBackend() throws InterruptedException {
        // The task edits below go into the stored overview before openMatch, because that is when
        // the app first requests it.
        seedMatch(backend, false);
        // the team has an open task, and one with several statuses, which registering as present offers me
        com.google.gson.JsonArray tasks = backend.document(APP + "match/MatchTeamTaskOverview", TEAM_QUERY, null).getAsJsonObject().getAsJsonArray("TaskInfo");
        tasks.add(com.google.gson.JsonParser.parseString(MatchTasksTest.WASHING));
        tasks.add(com.google.gson.JsonParser.parseString(BAR));
        // I hold that task's default status, so its row says how many more are needed
        backend.document(APP + "match/MatchTeamTaskOverview", TEAM_QUERY, null).getAsJsonObject().getAsJsonArray("TeamPersonAttendee").get(0).getAsJsonObject()
                .getAsJsonArray("TeamTaskState").add(com.google.gson.JsonParser.parseString(MatchTasksTest.taskState("BAR", "OPEN")));
        NavigationActivity main = openMatch();
        waitForText(main, "Shirts wassen");
        tap(myPresenceToggle(main, R.id.toggle_button_present));
        // Waits up to 10000 ms for the presence PUT and gives null if none comes, which the next
        // line catches.
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchPresence", 10000);
        assertNotNull(put);
        // The app sends compact JSON, so the expected fragments have no spaces.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\"") && put.body.contains("\"Status\":\"PRESENT\""));
        // the task popup offers it
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("Shirts wassen")));
        // It reads its title, then the task with its switch after it, then Confirm choice.
        View popup = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // onScreen(...)[0] is the horizontal position, so the task name must stand left of its
        // switch. topToBottom checks header, task and confirm button in that vertical order.
        View task = find(popup, "Shirts wassen");
        assertTrue(topToBottom(popup.findViewById(R.id.text_header_title), task, popup.findViewById(R.id.button_confirm_choice)));
        assertTrue(onScreen(task)[0] < onScreen(popup.findViewById(R.id.switch_activation))[0]);
        // The other task's choices stand in one row: Present, Reserve, Absent.
        View present = popup.findViewById(R.id.toggle_button_present), reserve = popup.findViewById(R.id.toggle_button_reserve), absent = popup.findViewById(R.id.toggle_button_absent);
        // A width above zero proves each toggle was laid out and not collapsed.
        assertTrue(inOneRow(present, reserve, absent));
        assertTrue(present.isShown() && present.getWidth() > 0 && reserve.getWidth() > 0 && absent.getWidth() > 0);
        // That task's row: its icon at the start, then its name over the count still needed.
        View barTitle = find(popup, "Bardienst"), bar = (View) barTitle.getParent(), barNeeded = bar.findViewById(R.id.text_subtitle);
        // The icon container must start left of the task title, and the subtitle with the needed
        // count must show below it.
        assertTrue(onScreen(bar.findViewById(R.id.container_task_icon))[0] < onScreen(barTitle)[0]);
        assertTrue(barNeeded.isShown() && topToBottom(barTitle, barNeeded));
        // Taking the task sends its counted status, and the banner says my tasks are saved.
        tap(popup.findViewById(R.id.switch_activation));
        tap(popup.findViewById(R.id.button_confirm_choice));
        String body = sent("PUT", APP + "match/MatchTaskAssignments").body;
        assertTrue(body, body.contains("{\"TeamTaskId\":\"WASHING\",\"Status\":\"ASSIGNED\"}"));
        waitForText(main, main.getString(R.string.match_presence_tasks_chosen));
    }

    @Test
    public void givingUpMyTaskWhenAbsentSendsItsDefaultStatus() {
        MatchTasksTest.seedMatch(backend, false, MatchTasksTest.WASHING, MatchTasksTest.taskState("WASHING", "ASSIGNED"), "");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        tap(myPresenceToggle(main, R.id.toggle_button_absent));
        // the absent popup offers my task, switched on: switching it off gives it up
        tap(MatchTasksTest.inDialog(R.id.switch_activation));
        tap(MatchTasksTest.inDialog(R.id.button_confirm_choice));
        String body = sent("PUT", APP + "match/MatchTaskAssignments").body;
        assertTrue(body, body.contains("{\"TeamTaskId\":\"WASHING\",\"Status\":\"OPEN\"}"));
    }

    @Test
    public void conditionErrorOnSavingAttendanceShowsItsMessage() {
        seedMatch(backend, false);
        // Only the presence PUT fails. The page loads as usual, and tapping absent brings up the
        // server's message.
        backend.forceConditionError("PUT", APP + "match/MatchPresence", "PRESENCE_DEADLINE", "Afmelden kan niet meer");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        tap(myPresenceToggle(main, R.id.toggle_button_absent));
        waitForText(main, "Afmelden kan niet meer");
    }

    @Test
    public void managerOpensTheTeamPresenceList() {
        // A team admin gets the change button. The presence list holds one person, Joris
        // Veldhuizen, marked ABSENT.
        seedMatch(backend, true);
        backend.putDocument(APP + "match/MatchPresenceList", TEAM_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"PublicTeamId\": \"" + TEAM + "\", \"IsOnOwnFacility\": true, \"Info\": {\"IsPresenceLocked\": false},"
                + " \"TeamPersonAttendee\": [{\"PersonId\": \"PXQ9012\", \"FirstName\": \"Joris\", \"LastName\": \"Veldhuizen\","
                + " \"Gender\": \"Male\", \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\","
                + " \"TeamPersonFunction\": {\"RoleId\": \"PLAYER_DEFAULT\", \"RoleDescription\": \"Speler\"},"
                + " \"IsTeamManager\": false, \"MatchPresenceState\": {\"Status\": \"ABSENT\"}, \"MatchTransportState\": {}}]}");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        tap(main.findViewById(R.id.buttonChange));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof com.priverix.sportlinked.match.MatchPresenceListFragment);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView().findViewById(R.id.list);
        // More than one item means the list holds the header and at least one person row.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // the list's header is tall on a small screen: scroll down to the people, as a user does
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(main, "Veldhuizen");
        // his row's choices stand Present, Reserve, Absent side by side
        View joris = MatchTransportTest.rowOf(list, "Veldhuizen");
        // Present, reserve and absent images of his row must share one row.
        assertTrue(inOneRow(joris.findViewById(R.id.present_image), joris.findViewById(R.id.reserve_image), joris.findViewById(R.id.absent_image)));
    }

    /** Taps the tab with this title in the match details page. */
    static void openTab(NavigationActivity main, int title) {
        // openTab compares each tab's text with the title string and taps the first match. If no
        // tab matches, it fails with an AssertionError naming the title.
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.indicator);
        String text = main.getString(title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tap(tabs.getTabAt(i).view);
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    @Test
    public void infoTabShowsTheMatchInfo() {
        seedMatch(backend, false);
        // The info tab reads this program item and the MatchInfo categories. "9 innings" is the
        // one value the test waits for.
        backend.putDocument(APP + "program/ProgramItemMatch", MATCH_QUERY, null,
                "{\"Timestamp\": \"2030-04-06T14:00:00+0200\", \"DetailsKey\": \"MD-" + MATCH + "\", \"Match\": " + MATCH_JSON + "}");
        backend.putDocument(APP + "match/MatchInfo", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\", \"ClassExtraAttributes\": {},"
                + " \"Category\": [{\"Name\": \"Wedstrijd\", \"Info\": [{\"Key\": \"Speelduur\", \"Value\": \"9 innings\"}]}]}");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        openTab(main, R.string.info_allcaps);
        waitForText(main, "9 innings");
    }

    @Test
    public void locationTabShowsTheFacility() {
        seedMatch(backend, false);
        backend.putDocument(APP + "match/MatchFacility", MATCH_QUERY, null, "{\"FacilityId\": \"F-31\", \"FacilityName\": \"Sportpark Lindenveld\","
                + " \"Address\": \"Parklaan 4\", \"ZipCode\": \"1234 AB\", \"City\": \"Lindenveld\", \"SubFacilityName\": \"Veld 1\","
                + " \"HomeDressingRoom\": \"3\"}");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        // The title is taken from a new location fragment's getTitle, so the test follows whatever
        // tab title that fragment gives.
        openTab(main, new MatchDetailsLocationFragment().getTitle());
        String shown = waitForText(main, "Sportpark Lindenveld");
        assertTrue(shown, shown.contains("Parklaan 4") && shown.contains("Veld 1"));
        // the map view comes up (without tiles under Robolectric)
        assertTrue(main.findViewById(R.id.maps) instanceof com.google.android.gms.maps.MapView);
    }

    @Test
    public void locationTabOfAFacilityWithoutAVenueNameShowsTheField() {
        seedMatch(backend, false);
        // This facility has no FacilityName. The tab should show the field name Veld 1, and the
        // address should be absent at the moment Veld 1 appears.
        backend.putDocument(APP + "match/MatchFacility", MATCH_QUERY, null, "{\"FacilityId\": \"F-31\","
                + " \"Address\": \"Parklaan 4\", \"ZipCode\": \"1234 AB\", \"City\": \"Lindenveld\", \"SubFacilityName\": \"Veld 1\"}");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        openTab(main, new MatchDetailsLocationFragment().getTitle());
        String shown = waitForText(main, "Veld 1");
        assertFalse(shown, shown.contains("Parklaan 4"));
    }

    @Test
    public void officialsTabListsTheOfficials() {
        seedMatch(backend, false);
        // Replaces the default empty officials list with one official.
        backend.putDocument(APP + "match/MatchOfficials", MATCH_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\", \"MatchOfficial\": [{"
                + "\"PersonId\": \"PXQ4444\", \"FirstName\": \"Anouk\", \"LastName\": \"Brederode\", \"Gender\": \"Female\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"RoleId\": \"MATCH_OFFICIAL\","
                + " \"FunctionDescription\": \"Plate umpire\"}]}");
        NavigationActivity main = openMatch();
        waitForText(main, "Kortland");
        openTab(main, new MatchDetailsOfficialsFragment().getTitle());
        waitForText(main, "Brederode");
    }

    /** A tapped match notification (push) starts the launcher with its type and details key. */
    @Test
    public void matchNotificationOpensTheMatch() {
        seedMatch(backend, false);
        // Logs in first, then starts the splash screen with the push extras. next() gives the
        // NavigationActivity that follows, which must open the match details for "MD-" + MATCH.
        login();
        android.content.Intent push = new android.content.Intent()
                .putExtra(com.priverix.sportlinked.home.helper.DeepLink.TYPE_PARAM_NAME, "PROGRAMITEM_MATCH")
                .putExtra(com.priverix.sportlinked.home.helper.DeepLink.DETAILS_KEY_PARAM_NAME, "MD-" + MATCH);
        NavigationActivity main = next(org.robolectric.Robolectric.buildActivity(com.priverix.sportlinked.setup.SplashScreen.class, push).setup().get());
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchDetailsFragment);
        waitForText(main, "Kortland");
    }
}
