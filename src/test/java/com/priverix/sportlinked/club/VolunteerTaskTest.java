package com.priverix.sportlinked.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.StandInServer;

/** Job 77: a volunteer task from my program (my page, drawer): details, withdraw, swap, assign. */
public class VolunteerTaskTest extends ClubTestBase {
    /**
     * The same path seeds the presence list and filters recorded GET and PUT requests, so both
     * uses must keep the identical key.
     */
    static final String PRESENCE = APP + "club/volunteer/ClubVolunteerTaskPresenceList";
    /**
     * These keys repeat the club id, task id, timestamp and event id of the task seeded in
     * openTaskAnswered; changing one side alone breaks the pairing between the task and its
     * presence list.
     */
    static final Map<String, String> TASK = Map.of("ClubId", "BBZ42QX", "TaskId", "31",
            "Timestamp", "2030-05-03T09:00:00+0200", "EventUID", "EV-VT-31");
    /**
     * The person object is left without its closing brace, so a caller appends fields such as
     * Status before closing it; it serves both as a volunteer and as a task manager, and its
     * PersonId PXQ1234 is the id the tests expect in bodies for the user's own actions.
     */
    static final String ME = "{\"PersonId\":\"PXQ1234\",\"FirstName\":\"Sam\",\"Infix\":\"van\",\"LastName\":\"Dijkhoven\","
            + "\"Gender\":\"Male\",\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\",\"PersonInternalId\":501,"
            + "\"ClubId\":\"BBZ42QX\",\"IsManager\":false";
    /**
     * Also left open at the end; callers close it with a Status or a bare brace, and its PersonId
     * PKJ5678 is what the assign, retry and message tests look for.
     */
    static final String KIM = "{\"PersonId\":\"PKJ5678\",\"FirstName\":\"Kim\",\"LastName\":\"Jansen\",\"Gender\":\"Female\","
            + "\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\",\"PersonInternalId\":502,\"ClubId\":\"BBZ42QX\",\"IsManager\":false";

    /** My program holds one bar shift of the club (managers as given); its volunteers are as given. */
    NavigationActivity openTask(String managers, String volunteers) {
        NavigationActivity main = openTaskAnswered(managers, volunteers);
        // Waiting on the description text means the detail screen has rendered, not only that the
        // volunteers were requested.
        waitForShown(main, "Tappen en afrekenen");
        return main;
    }

    /** Opens the task; returns once its volunteers were asked for. */
    NavigationActivity openTaskAnswered(String managers, String volunteers) {
        // The seed file path is relative to the working directory; an IOException is rethrown as
        // an AssertionError so setup fails at once.
        try {
            // the other tabs of my page get their data
            backend.seed(java.nio.file.Path.of("src/test/resources/user/my-pages.json"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Every program list is empty except one volunteer task for 2 to 3 participants with
        // subscribing and withdrawing allowed; the managers argument goes into TaskManager as is,
        // so an empty string gives no managers and ME plus a closing brace makes the user the
        // manager.
        backend.putDocument(APP + "user/UserProgram", null, USERNAME, "{\"ProgramItemMatchOfficial\":[],"
                + "\"ProgramItemMatchSportlinkClubOfficial\":[],\"ProgramItemMatchSecretary\":[],\"ProgramItemMatchSportlinkClubSecretary\":[],"
                + "\"ProgramItemMatchTeamPerson\":[],\"ProgramItemMatchSportlinkClub\":[],\"ProgramItemOfficialBlackOutDay\":[],"
                + "\"ProgramItemTraining\":[],\"ProgramItemClubEvent\":[],\"ProgramItemUnionActivity\":[],\"ProgramItemClubTournamentParticipant\":[],"
                + "\"ProgramItemVolunteerTask\":[{\"Timestamp\":\"2030-05-03T09:00:00+0200\",\"DetailsKey\":\"VT-31\",\"EventUID\":\"EV-VT-31\","
                + "\"EndTimestamp\":\"2030-05-03T13:00:00+0200\",\"ClubVolunteerTask\":{\"VolunteerTaskId\":31,\"ClubId\":\"BBZ42QX\","
                + "\"Name\":\"Bardienst\",\"Location\":\"Kantine\",\"MinimumParticipants\":2,\"MaximumParticipants\":3,\"Points\":4,"
                + "\"Description\":\"Tappen en afrekenen\",\"TaskManager\":[" + managers + "],\"SubscriptionAllowed\":true,\"WithdrawAllowed\":true}}]}");
        // The volunteers argument is spliced into ClubVolunteer verbatim, so callers pass complete
        // objects, or an empty string for none.
        backend.putDocument(PRESENCE, TASK, null, "{\"ClubId\":\"BBZ42QX\",\"TaskId\":31,\"EventUID\":\"EV-VT-31\","
                + "\"Timestamp\":\"2030-05-03T09:00:00+0200\",\"ClubVolunteer\":[" + volunteers + "]}");
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        // The drawer entry is matched by its label read from resources, so the lookup follows the
        // locale the test runs in.
        String label = main.getString(R.string.user_details_title);
        waitUntil(() -> texts(items).contains(label));
        tapText(main, label);
        // The task's name is listed in the program; tapping it opens the task's details.
        waitForShown(main, "Bardienst");
        tapText(main, "Bardienst");
        // Returning once the presence GET is recorded lets a test proceed even if the screen never
        // shows the description, as in the condition-error test.
        waitUntil(() -> backend.requests("GET", PRESENCE).size() > 0);
        return main;
    }

    /** The volunteer row showing this name. */
    static View row(NavigationActivity main, String name) {
        ViewGroup list = main.findViewById(R.id.volunteers);
        // the task's header fills most of the screen: scroll down to the rows
        waitUntil(() -> {
            list.scrollBy(0, 200);
            return rowIn(list, name) != null;
        }, () -> texts(list));
        // The row is looked up once more because the lambda returns only a boolean.
        return rowIn(list, name);
    }

    /**
     * Returns the first direct child whose texts contain the name, or null if none does; only
     * children currently in the list are searched, which is why row scrolls.
     */
    private static View rowIn(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The presence list the app saved (the dialog's tap reaches the app through the main looper). */
    StandInServer.Recorded awaitPut() {
        // Only the first recorded PUT is returned, so tests that expect a second PUT count the
        // requests themselves.
        waitUntil(() -> !backend.requests("PUT", PRESENCE).isEmpty());
        return backend.requests("PUT", PRESENCE).get(0);
    }

    /** Taps OK in the shown dialog with this title. */
    static void confirm(NavigationActivity main, int title) {
        waitUntil(() -> dialog(main.getString(title)) != null);
        // The positive button is the dialog's confirming choice.
        tap(dialog(main.getString(title)).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Goes through every dialog Robolectric recorded as shown and returns the first AlertDialog
     * still showing whose texts include the title; dismissed ones are skipped, which lets cancel
     * wait for null.
     */
    private static AlertDialog dialog(String title) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && texts(d.getWindow().getDecorView()).contains(title)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void showsTheTaskAndWithdrawsMe() {
        // The user alone is subscribed to a task for 2 to 3 people, so open places show the
        // sign-up text used below.
        NavigationActivity main = openTask("", ME + ",\"Status\":\"subscribed\"}");
        // an open place reads "Sign up for this task" whole, not cut off
        android.widget.TextView signUp = row(main, main.getString(R.string.volunteer_not_yet_subscribed)).findViewById(R.id.first_name);
        // getEllipsisCount(0) counts the characters cut from the first line; 0 means the label
        // fits, and the width is put in the failure message.
        assertEquals(signUp.getWidth() + "px", 0, signUp.getLayout().getEllipsisCount(0));
        tap(row(main, "Dijkhoven").findViewById(R.id.withdraw));
        confirm(main, R.string.volunteer_withdraw_areyousure_title);
        StandInServer.Recorded put = awaitPut();
        assertNotNull(put);
        // The body must carry the user's PersonId together with the withdraw status.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\"") && put.body.contains("\"Status\":\"withdraw\""));
    }

    @Test
    public void takesOverAWithdrawnShift() {
        // The only volunteer, the KIM entry, has withdrawn; that row's withdraw button is what
        // takes the shift over.
        NavigationActivity main = openTask("", KIM + ",\"Status\":\"withdraw\"}");
        tap(row(main, "Jansen").findViewById(R.id.withdraw));
        confirm(main, R.string.volunteer_subscribe_areyousure_title);
        StandInServer.Recorded put = awaitPut();
        assertNotNull(put);
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\"") && put.body.contains("\"Status\":\"subscribed\""));
        // The withdrawn person's id must be absent, so the user takes that place instead of being
        // added beside it.
        assertFalse(put.body, put.body.contains("PKJ5678"));
    }

    @Test
    public void aManagerAssignsAMember() {
        NavigationActivity main = findKimAsManager();
        // Tapping the search hit sends the assignment with no confirm step in between, so the PUT
        // is awaited right away.
        tapText(main, "Kim");
        StandInServer.Recorded put = awaitPut();
        assertNotNull(put);
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PKJ5678\"") && put.body.contains("\"Status\":\"assigned\""));
    }

    /** Opens the task as its manager and searches the club for "Jansen" until Kim is shown. */
    private NavigationActivity findKimAsManager() {
        // The search answer is keyed on the same task values plus the query; the KIM object is
        // closed with a bare brace, giving no Status.
        backend.putDocument(APP + "club/volunteer/ClubVolunteerSearchPerson", Map.of("ClubId", "BBZ42QX", "TaskId", "31",
                "Timestamp", "2030-05-03T09:00:00+0200", "EventUID", "EV-VT-31", "Query", "Jansen"), null, "{\"ClubAttendee\":[" + KIM + "}]}");
        // The user manages the task and nobody has signed up, so open places show the manager's
        // variant of the empty-row text.
        NavigationActivity main = openTask(ME + "}", "");
        tap(row(main, main.getString(R.string.volunteer_not_yet_subscribed_manager)));
        waitUntil(() -> main.findViewById(R.id.query) != null);
        android.widget.EditText query = main.findViewById(R.id.query);
        query.setText("Jansen");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForShown(main, "Kim");
        return main;
    }

    /** Cancels the shown dialog with this title. */
    static void cancel(NavigationActivity main, int title) {
        waitUntil(() -> dialog(main.getString(title)) != null);
        tap(dialog(main.getString(title)).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Waiting for the dialog to go makes sure the next step cannot find it still open.
        waitUntil(() -> dialog(main.getString(title)) == null);
    }

    @Test
    public void anAssignmentCancelledAtTheValidationIsNotSentAgain() {
        NavigationActivity main = findKimAsManager();
        // The first PUT is answered with the TOO_MANY_TASKS condition, which must bring up the
        // validation dialog cancelled below.
        backend.forceConditionError("PUT", PRESENCE, "TOO_MANY_TASKS", "Kim heeft al een taak");
        tapText(main, "Kim");
        cancel(main, R.string.volunteer_validation_title);
        backend.clearForced();
        tapText(main, "Kim");
        waitUntil(() -> backend.requests("PUT", PRESENCE).size() == 2);
        String body = backend.requests("PUT", PRESENCE).get(1).body;
        // split with limit -1 keeps trailing empty pieces, so pieces minus one is the number of
        // occurrences: one occurrence gives two pieces and passes, while a member listed twice
        // gives three.
        assertEquals(body, 1, body.split("\"PersonId\":\"PKJ5678\"", -1).length - 1);
    }

    @Test
    public void aSignUpCancelledAtTheValidationIsNotSentTwice() {
        // The KIM entry holds one place, so the remaining places show the sign-up text.
        NavigationActivity main = openTask("", KIM + ",\"Status\":\"subscribed\"}");
        String signUp = main.getString(R.string.volunteer_not_yet_subscribed);
        backend.forceConditionError("PUT", PRESENCE, "TOO_MANY_TASKS", "Je hebt al een taak");
        tap(row(main, signUp));
        confirm(main, R.string.volunteer_subscribe_areyousure_title);
        cancel(main, R.string.volunteer_validation_title);
        backend.clearForced();
        // I sign up again, and this time the check lets me through
        row(main, signUp);
        tapShown(() -> rowIn(main.findViewById(R.id.volunteers), signUp), () -> texts(main.findViewById(R.id.volunteers)));
        confirm(main, R.string.volunteer_subscribe_areyousure_title);
        waitUntil(() -> backend.requests("PUT", PRESENCE).size() == 2);
        String body = backend.requests("PUT", PRESENCE).get(1).body;
        // The user's id must occur exactly once, so the cancelled attempt has not left an extra
        // entry.
        assertEquals(body, 1, body.split("\"PersonId\":\"PXQ1234\"", -1).length - 1);
    }

    @Test
    public void aManagerMessagesTheVolunteers() {
        // The user manages the task and the KIM entry is the one subscribed volunteer, so it is
        // the expected recipient.
        NavigationActivity main = openTask(ME + "}", KIM + ",\"Status\":\"subscribed\"}");
        // Waiting for the volunteer row ensures the task is loaded before the toolbar's menu is
        // used.
        row(main, "Jansen");
        // the toolbar's "new message", then the selection bar's "in-app message"
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitUntil(() -> toolbar.getMenu().findItem(R.id.new_message) != null);
        toolbar.getMenu().performIdentifierAction(R.id.new_message, 0);
        androidx.appcompat.widget.Toolbar selection = main.findViewById(R.id.action_toolbar);
        waitUntil(() -> selection.getMenu().findItem(R.id.in_app_message) != null);
        selection.getMenu().performIdentifierAction(R.id.in_app_message, 0);
        // Both the send button and a recorded PUT to InAppMessage must exist before typing starts.
        waitUntil(() -> main.findViewById(R.id.send_in_app_message) != null && !backend.requests("PUT", APP + "inappmessage/InAppMessage").isEmpty());
        type(main, R.id.in_app_message, "Wie neemt de sleutel mee?");
        tap(main, R.id.send_in_app_message);
        waitUntil(() -> !backend.requests("POST", APP + "inappmessage/InAppMessage").isEmpty());
        String sent = backend.requests("POST", APP + "inappmessage/InAppMessage").get(0).body;
        assertTrue(sent, sent.contains("Wie neemt de sleutel mee?") && sent.contains("PKJ5678"));
    }

    @Test
    public void aRefusedSaveIsReported() {
        NavigationActivity main = openTask("", ME + ",\"Status\":\"subscribed\"}");
        // The PUT is answered with HTTP 500 and an empty object; the screen must then show the
        // generic no-result message.
        backend.force("PUT", PRESENCE, 500, "{}");
        tap(row(main, "Dijkhoven").findViewById(R.id.withdraw));
        confirm(main, R.string.volunteer_withdraw_areyousure_title);
        waitForShown(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void aConditionErrorOnTheVolunteersIsShown() {
        // openTaskAnswered is used because it returns once the GET is recorded, without waiting
        // for the description.
        backend.forceConditionError("GET", PRESENCE, "TASK_CLOSED", "Taak is gesloten");
        NavigationActivity main = openTaskAnswered("", "");
        waitForShown(main, "Taak is gesloten");
    }
}
