/*
 * Robolectric tests of team tasks on the my-team tab of a match's details. seedMatch builds the
 * team task overview on top of the program seed from JSON fragments: a task such as WASHING,
 * per-person states from taskState, and two people from attendee. Each test opens the match, taps
 * the task to open its dialog, and then finds targets with shown and inDialog, which look in the
 * topmost showing dialog before the activity. Action tests end by awaiting the PUT the app sends
 * and checking its JSON body; the others wait for an error text or for a fragment swap and check
 * row layout by screen positions.
 */
package com.priverix.sportlinked.program;

import static com.priverix.sportlinked.program.MatchDetailsTest.APP;
import static com.priverix.sportlinked.program.MatchDetailsTest.MATCH;
import static com.priverix.sportlinked.program.MatchDetailsTest.TEAM;
import static com.priverix.sportlinked.program.MatchDetailsTest.TEAM_QUERY;
import static com.priverix.sportlinked.program.MatchDetailsTest.openMatch;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/**
 * Job 41: team tasks on the my-team tab of the match details page: assign myself, lock a task
 * (manager), and the team's overview for one task.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class MatchTasksTest extends AppTest {

    /** One task: washing the shirts, one place, which I may take. */
    static final String WASHING = "{\"TeamTaskId\": \"WASHING\", \"TaskTitle\": \"Shirts wassen\", \"RequiredAssignments\": 1,"
            + " \"MaxAssignments\": 1, \"IsLocked\": false, \"TaskIcon\": \"ic_clipboardcheck\","
            + " \"TaskOptions\": {\"HasLockOption\": true, \"HasShareOption\": false, \"HasManageOverview\": false, \"ActivateAutoPlanner\": false},"
            + " \"AllowedTaskStatus\": [{\"Status\": \"OPEN\", \"IsDefault\": true, \"IsCounted\": false},"
            + "   {\"Status\": \"ASSIGNED\", \"IsDefault\": false, \"IsCounted\": true, \"StatusDescription\": \"Ingedeeld\"}]}";

    /**
     * AssignmentAllowed is true and the season totals are zero in every state built here, so only
     * the status varies. For example, taskState("WASHING", "ASSIGNED") gives an assigned state.
     */
    static String taskState(String task, String status) {
        return "{\"TeamTaskId\": \"" + task + "\", \"Status\": \"" + status + "\", \"AssignmentAllowed\": true,"
                + " \"SeasonTotalAssigned\": 0, \"SeasonTotalExecuted\": 0}";
    }

    /**
     * Starts from the details test's attendee with presence PRESENT and splices the states into
     * its TeamTaskState array by text replacement. The replacement only takes effect where the
     * base JSON holds exactly "\"TeamTaskState\": []".
     */
    static String attendee(String id, String first, String last, boolean me, boolean admin, String states) {
        return MatchDetailsTest.attendee(id, first, last, me, admin, "PRESENT").replace("\"TeamTaskState\": []", "\"TeamTaskState\": [" + states + "]");
    }

    /** My program holds the match; my team's overview holds the given tasks and two people. */
    static void seedMatch(StandInServer backend, boolean teamAdmin, String tasks, String myStates, String otherStates) {
        // The program is seeded first so the match appears in my program; the task overview is
        // then keyed by TEAM_QUERY. tasks is pasted in raw: several tasks must come comma-joined,
        // and "" gives an empty TaskInfo. Only the first person can be an admin; the second never
        // is.
        MatchDetailsTest.seedProgram(backend);
        backend.putDocument(APP + "match/MatchTeamTaskOverview", TEAM_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"PublicTeamId\": \"" + TEAM + "\", \"IsPresenceLocked\": false, \"TaskInfo\": [" + tasks + "], \"TeamPersonAttendee\": ["
                + attendee("PXQ1234", "Sam", "Dijkhoven", true, teamAdmin, myStates) + ","
                + attendee("PXQ5678", "Ruben", "Kortland", false, false, otherStates) + "]}");
    }

    /** Taps the shown text (its row), in the activity or in a dialog over it. */
    static void tapText(NavigationActivity main, String text) {
        // The second supplier is the failure message. It lists each shown dialog, whether it is
        // still showing, and its texts, so a missed tap shows what was on screen.
        tapShown(() -> clickable(shown(main, text)), () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .map(d -> d + " " + d.isShowing() + ":\n" + texts(d.getWindow().getDecorView())).collect(java.util.stream.Collectors.joining("\n")));
    }

    static View shown(NavigationActivity main, String text) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Walks the dialogs from newest to oldest and skips hidden ones, so a sheet opened over
        // another wins. It falls back to the activity window and returns null when nothing holds
        // the text.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? MatchDetailsTest.find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return MatchDetailsTest.find(main.getWindow().getDecorView(), text);
    }

    @Test
    public void subscribingToATaskReachesTheBackend() throws InterruptedException {
        seedMatch(backend, false, WASHING, taskState("WASHING", "OPEN"), taskState("WASHING", "OPEN"));
        NavigationActivity main = openMatch();
        // Waiting for the task title shows the overview has loaded before any positions are
        // measured.
        waitForText(main, "Shirts wassen");
        // The task's icon, then its name with the places still open under it.
        View title = shown(main, "Shirts wassen");
        View row = listRow(title);
        // onScreen gives {x, y}: index 0 here checks that the icon starts left of the title, and
        // index 1 on the next line checks that the subtitle sits below it.
        assertTrue(onScreen(row.findViewById(R.id.image_task_icon))[0] < onScreen(title)[0]);
        assertTrue(onScreen(title)[1] < onScreen(row.findViewById(R.id.text_task_subtitle))[1]);
        tapText(main, "Shirts wassen");
        // The first tap opened the task's dialog; shown now finds the subscribe button in that
        // dialog before looking at the activity.
        tapText(main, main.getString(R.string.team_task_subscribe));
        // Waits up to 10000 ms; a timeout gives null, which assertNotNull reports.
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchTaskAssignment", 10000);
        assertNotNull(put);
        // The body is compact JSON with no spaces, so contains can match exact key-value pairs: my
        // own id with ASSIGNED.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\"") && put.body.contains("\"Status\":\"ASSIGNED\""));
    }

    /** The view with this id in the dialog shown last. */
    static View inDialog(int id) {
        // Both conditions are needed because the latest dialog can exist before its content is
        // inflated. After the wait the latest dialog is read again, so the view returned belongs
        // to whichever dialog is latest at that moment.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void managerAssignsATeammate() throws InterruptedException {
        // teamAdmin true makes me a manager, which the assign row needs.
        seedMatch(backend, true, WASHING, taskState("WASHING", "OPEN"), taskState("WASHING", "OPEN"));
        NavigationActivity main = openMatch();
        tapText(main, "Shirts wassen");
        // Its icon, then "Assign someone" beside it with how many are still needed under it
        View addIcon = inDialog(R.id.image_add_person), addTitle = listRow(addIcon).findViewById(R.id.text_person_title);
        assertTrue(leftOf(addIcon, addTitle)
                && topToBottom(addTitle, listRow(addIcon).findViewById(R.id.text_person_subtitle)));
        tapText(main, main.getString(R.string.team_task_assign));
        // The person picker is a new dialog, so getLatestDialog points at it rather than at the
        // task dialog; the second supplier dumps every shown dialog if the name never appears.
        waitUntil(() -> containing(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kortland") != null, () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .map(d -> d + " " + d.isShowing() + ":\n" + texts(d.getWindow().getDecorView())).collect(java.util.stream.Collectors.joining("\n")));
        tap(clickable(containing(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kortland")));
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchTaskAssignment", 10000);
        assertNotNull(put);
        // The assignment is for the other person's id, not mine, with status ASSIGNED.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ5678\"") && put.body.contains("\"Status\":\"ASSIGNED\""));
    }

    @Test
    public void managerLocksATask() throws InterruptedException {
        // The other person is already ASSIGNED, so they are listed in the task dialog. The wait
        // accepts the last name alone or the full name, whichever form the row uses.
        seedMatch(backend, true, WASHING, taskState("WASHING", "OPEN"), taskState("WASHING", "ASSIGNED"));
        NavigationActivity main = openMatch();
        tapText(main, "Shirts wassen");
        waitUntil(() -> shown(main, "Kortland") != null || shown(main, "Ruben Kortland") != null);
        // The task's title, its people, then the buttons and the labelled lock switch beside its icon.
        androidx.appcompat.widget.SwitchCompat lock = (androidx.appcompat.widget.SwitchCompat) inDialog(R.id.switch_lock);
        View person = containing(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kortland");
        // Three views passed to topToBottom check the order header, person, footer button from top
        // to bottom.
        assertTrue(topToBottom(inDialog(R.id.text_header_title), person, inDialog(R.id.button_footer_1)));
        assertTrue(lock.getText().length() > 0);
        assertTrue(onScreen(inDialog(R.id.include_lock_switch).findViewById(R.id.image_task_icon))[0] < onScreen(lock)[0]);
        // WASHING starts with IsLocked false, so one tap turns the lock on and must send IsLocked
        // true for that task.
        tap(lock);
        StandInServer.Recorded put = backend.awaitRequest("PUT", APP + "match/MatchTeamTaskLock", 10000);
        assertNotNull(put);
        assertTrue(put.body, put.body.contains("\"TeamTaskId\":\"WASHING\"") && put.body.contains("\"IsLocked\":true"));
    }

    @Test
    public void conditionErrorOnSubscribingShowsItsMessage() {
        seedMatch(backend, false, WASHING, taskState("WASHING", "OPEN"), taskState("WASHING", "OPEN"));
        // Forced before the match opens, so the first assignment PUT fails with this code and
        // message; shown also searches dialogs for where the message appears.
        backend.forceConditionError("PUT", APP + "match/MatchTaskAssignment", "TASK_FULL", "Deze taak is al vol");
        NavigationActivity main = openMatch();
        tapText(main, "Shirts wassen");
        tapText(main, main.getString(R.string.team_task_subscribe));
        waitUntil(() -> shown(main, "Deze taak is al vol") != null);
    }

    @Test
    public void taskOverviewListsTheTeamsMatchesForTheTask() {
        seedMatch(backend, false, WASHING, taskState("WASHING", "OPEN"), taskState("WASHING", "OPEN"));
        // The overview is keyed by team and task id. Its first match is away, with one place still
        // open and an assignment for someone else. Its second is home, with no places left and an
        // assignment for me. That order matches the markers below: a warning icon, then a person
        // icon.
        backend.putDocument(APP + "team/TeamTaskOverviewForTask", Map.of("PublicTeamId", TEAM, "TeamTaskId", "WASHING"), null,
                "{\"PublicTeamId\": \"" + TEAM + "\", \"TeamTaskId\": \"WASHING\", \"SettingsEnabled\": false, \"Matches\": [{"
                + " \"PublicMatchId\": \"M-900002\", \"MatchDateTime\": \"2030-04-13T14:00:00+0200\", \"OpponentTeamName\": \"Zeeuwse Kraaien H1\","
                + " \"IsHomeMatch\": false, \"HasResult\": false, \"OtherUserAssignments\": \"Ruben Kortland\", \"RemainingAssignments\": 1}, {"
                + " \"PublicMatchId\": \"M-900003\", \"MatchDateTime\": \"2030-04-20T14:00:00+0200\", \"OpponentTeamName\": \"Haarlem Pirates H2\","
                + " \"IsHomeMatch\": true, \"HasResult\": false, \"CurrentUserAssignments\": \"Sam Dijkhoven\", \"RemainingAssignments\": 0}]}");
        NavigationActivity main = openMatch();
        tapText(main, "Shirts wassen");
        // The footer: its divider, then Team overview beside Close.
        com.priverix.sportlinked.match.MatchResultTest.assertFooter(inDialog(R.id.footer_container));
        // button_footer_1 is the footer's team-overview button; tapping it swaps the content frame
        // to the task overview fragment.
        tap(inDialog(R.id.button_footer_1));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TeamOverviewForTaskFragment);
        // waitForText returns the text then shown, so the assigned person's name is checked
        // against the same snapshot.
        String shown = waitForText(main, "Zeeuwse Kraaien H1");
        assertTrue(shown, shown.contains("Ruben Kortland"));
        // Each match: its date above its weekday at the start, the opponent above who is assigned,
        // then the marker (places still open; my own task) and the caret at the end, each drawn with a size.
        String[] opponents = {"Zeeuwse Kraaien H1", "Haarlem Pirates H2"};
        int[] markers = {R.id.include_warning_icon_view, R.id.include_person_icon_view};
        for (int i = 0; i < 2; i++) {
            // Each row is found by its opponent's name, so markers[i] is checked on the matching
            // match.
            View row = listRow(containing(main.getWindow().getDecorView(), opponents[i]));
            View date = row.findViewById(R.id.text_date), day = row.findViewById(R.id.text_day), title = row.findViewById(R.id.text_title);
            ImageView marker = row.findViewById(markers[i]), caret = row.findViewById(R.id.image_caret);
            assertTrue(topToBottom(date, day) && topToBottom(title, row.findViewById(R.id.text_subtitle)));
            // The wider of the date and weekday columns must end at or before the title starts;
            // for example, a date ending at x 120 and a weekday ending at x 130 need the title at
            // x 130 or more.
            assertTrue(Math.max(onScreen(date)[0] + date.getWidth(), onScreen(day)[0] + day.getWidth()) <= onScreen(title)[0]
                    && leftOf(title, marker) && leftOf(marker, caret));
            assertTrue(marker.isShown() && marker.getWidth() > 0 && marker.getHeight() > 0 && marker.getDrawable() != null
                    && caret.getWidth() > 0 && caret.getDrawable() != null);
        }
    }
}
