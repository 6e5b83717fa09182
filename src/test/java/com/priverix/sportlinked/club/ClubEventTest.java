/*
 * Opens a club event from the club page's program and checks my attendance at it: answering
 * present, a failed save, and the contact person locking the list. openEvent seeds the program
 * with one event that has attendance, plus a presence list for it. With contactPerson true, the
 * data's person is marked as manager and a second attendee who already said yes is added.
 * openEvent then opens the club, taps the event and waits for the presence list to be fetched, so
 * each test starts with its data loaded. Saves are checked through the PUT requests sent for the
 * presence list.
 */
package com.priverix.sportlinked.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.StandInServer;

/** Job 75: a club event from the club page's program, and my attendance at it. */
public class ClubEventTest extends ClubTestBase {
    static final String PRESENCE = APP + "club/event/ClubEventPresenceList";

    /**
     * The club's program holds one event with attendance; the data's person is on its list, not yet answered
     * (as its contact person, with one attendee who said yes).
     */
    NavigationActivity openEvent(boolean contactPerson) {
        // false gives the club without the app module; these tests only need its program.
        favouriteClub(false);
        // The event's ClubId and EventUID must match the keys the presence list is stored under
        // below, so that the event page finds its list.
        backend.putDocument(APP + "club/ClubProgram", CLUB, null, "{\"ClubId\":\"BBZ42QX\",\"ProgramItemMatchClub\":[],"
                + "\"ProgramItemMatchSportlinkClub\":[],\"ProgramItemClubTournament\":[],\"ProgramItemClubEvent\":[{"
                + "\"Timestamp\":\"2030-05-02T20:00:00+0200\",\"EndTimestamp\":\"2030-05-02T23:00:00+0200\",\"DetailsKey\":\"CE-1\","
                + "\"Name\":\"Voorjaarsborrel\",\"ClubId\":\"BBZ42QX\",\"EventUID\":\"EV-CE-1\",\"CalendarId\":7,\"HasAttendence\":true,"
                + "\"EverybodyInvited\":false,\"IsAllDay\":false,\"Location\":\"Kantine De Windhoek\"}]}");
        // IsManager follows contactPerson; the data's person has a Presence with no Status, so the
        // answer is still open.
        backend.putDocument(PRESENCE, Map.of("ClubId", "BBZ42QX", "EventUID", "EV-CE-1"), null, "{\"ClubId\":\"BBZ42QX\","
                + "\"Timestamp\":\"2030-05-02T20:00:00+0200\",\"EventUID\":\"EV-CE-1\",\"CalendarId\":7,\"ClubEventAttendee\":[{"
                + "\"PersonId\":\"PXQ1234\",\"FirstName\":\"Sam\",\"Infix\":\"van\",\"LastName\":\"Dijkhoven\",\"Gender\":\"Male\","
                + "\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\",\"PersonInternalId\":501,\"ClubId\":\"BBZ42QX\","
                + "\"IsManager\":" + contactPerson + ",\"Presence\":{\"Locked\":false}}"
                + (contactPerson ? ",{\"PersonId\":\"PXQ7002\",\"FirstName\":\"Ruben\",\"LastName\":\"Kortland\",\"Gender\":\"Male\","
                + "\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\",\"PersonInternalId\":502,\"ClubId\":\"BBZ42QX\","
                + "\"IsManager\":false,\"Presence\":{\"Locked\":false,\"Status\":\"PRESENT\"}}" : "") + "]}");
        NavigationActivity main = openClub();
        waitForShown(main, "Voorjaarsborrel");
        tapText(main, "Voorjaarsborrel");
        waitForShown(main, "Kantine De Windhoek");
        // Waiting for the presence GET means the attendance controls rest on the loaded list
        // before a test taps them.
        waitUntil(() -> backend.requests("GET", PRESENCE).size() > 0);
        return main;
    }

    @Test
    public void registersMyAttendance() throws InterruptedException {
        NavigationActivity main = openEvent(false);
        // The button exists before its listener is set, and an earlier tap would do nothing.
        waitUntil(() -> main.findViewById(R.id.present) != null && main.findViewById(R.id.present).hasOnClickListeners());
        // the total reads its word before it, on its line
        View total = main.findViewById(R.id.total_present);
        View word = find((View) total.getParent(), main.getString(R.string.presence_present));
        // The word must end left of the total and their vertical ranges must overlap, so both sit
        // on one line.
        assertTrue(word != null && word.getRight() <= total.getLeft() && word.getTop() < total.getBottom() && total.getTop() < word.getBottom());
        tap(main.findViewById(R.id.present));
        StandInServer.Recorded put = backend.awaitRequest("PUT", PRESENCE, 10000);
        assertNotNull(put);
        // The saved presence names the data's person with the PRESENT status.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ1234\"") && put.body.contains("\"Status\":\"PRESENT\""));
    }

    @Test
    public void aRefusedAttendanceSaveIsReported() {
        NavigationActivity main = openEvent(false);
        // Forced after openEvent, so only the save fails while the event and its list still load.
        backend.force("PUT", PRESENCE, 500, "{}");
        waitUntil(() -> main.findViewById(R.id.present) != null && main.findViewById(R.id.present).hasOnClickListeners());
        tap(main.findViewById(R.id.present));
        // A failed save is reported with the no_expected_result message.
        waitForShown(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void theContactPersonLocksTheAttendanceList() {
        NavigationActivity main = openEvent(true);
        waitUntil(() -> main.findViewById(R.id.full_list) != null && main.findViewById(R.id.full_list).hasOnClickListeners());
        tap(main.findViewById(R.id.full_list));
        // isManager must be true, since the lock button is only checked for the contact person,
        // who is marked by IsManager in the data.
        waitUntil(() -> shown(main) instanceof ClubEventPresenceListFragment && ((ClubEventPresenceListFragment) shown(main)).isManager());
        View list = shown(main).requireView();
        waitForShown(main, "Kortland");
        // The list starts unlocked, matching Locked false in the seeded data.
        assertEquals(View.GONE, list.findViewById(R.id.locked).getVisibility());
        tap(list.findViewById(R.id.lock_button));
        // The lock asks for confirmation in an AlertDialog, reached through Robolectric's latest
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(main.getString(R.string.confirm_presence_lock_message_contact)));
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandInServer.Recorded put = sent("PUT", PRESENCE);
        // The PUT carries both attendees with every Locked set to true and none left false.
        assertTrue(put.body, put.body.contains("\"PersonId\":\"PXQ7002\"") && put.body.contains("\"PersonId\":\"PXQ1234\"")
                && !put.body.contains("\"Locked\":false") && put.body.contains("\"Locked\":true"));
        // The locked marker appears once the save has gone through.
        waitUntil(() -> list.findViewById(R.id.locked).getVisibility() == View.VISIBLE);
    }
}
