package com.priverix.sportlinked.training;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * Job 96: a training of my program (seed data: "Slagtraining H1", training 1001), its details with
 * my attendance and the totals, and the full presence list.
 */
public class TrainingAttendanceTest extends AppTest {
    /**
     * The same path serves the GET of the list and the PUT of an attendance.
     */
    static final String LIST = "entity/common/memberportal/app/club/training/ClubTrainingPresenceList";
    static final Map<String, String> QUERY = Map.of("TrainingId", "1001");

    /**
     * Builds one attendee as JSON. A null status leaves out Status, which means the person has not
     * answered. PersonInternalId is the id's String hash, which can be negative.
     */
    static String attendee(String id, String last, boolean manager, String status) {
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"X\", \"LastName\": \"" + last + "\", \"Gender\": \"Male\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"ClubId\": \"BBZ42QX\", \"PersonInternalId\": " + id.hashCode() + ","
                + " \"IsManager\": " + manager + ", \"Presence\": {\"Locked\": false" + (status == null ? "" : ", \"Status\": \"" + status + "\"") + "}}";
    }

    /** I (PXQ1234) have not answered; a trainer and one player are present, one is absent. */
    void seedList() {
        backend.putDocument(LIST, QUERY, null, "{\"ClubId\": \"BBZ42QX\", \"Timestamp\": \"2030-04-02T19:30:00+0200\","
                + " \"EventUID\": \"EV-1001\", \"TrainingId\": 1001, \"ClubTrainingAttendee\": ["
                + attendee("PXQ1234", "Dijkhoven", false, null) + "," + attendee("PXQ7001", "Trainerman", true, "PRESENT") + ","
                + attendee("PXQ7002", "Kortland", false, "PRESENT") + "," + attendee("PXQ7003", "Veldhuizen", false, "ABSENT") + "]}");
    }

    static NavigationActivity openTraining() {
        return openTraining("Slagtraining H1");
    }

    /** Logs in, opens my page from the drawer and taps the training row of my program. */
    static NavigationActivity openTraining(String name) {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        waitUntil(() -> row(items, label) != null);
        tap(row(items, label));
        waitForText(main, "Slagtraining H1");
        // later trainings come into view as the user scrolls the program
        tap(clickable(scrollTo((RecyclerView) listRow(find(main.getWindow().getDecorView(), "Slagtraining H1")).getParent(), name)));
        waitUntil(() -> shown(main) instanceof TrainingDetailsFragment);
        return main;
    }

    /** Waits for the trainer's row below the header, scrolling down to it as a user does. */
    static String waitForTrainer(NavigationActivity main) {
        RecyclerView list = shown(main).requireView().findViewById(R.id.list);
        // More than two items means the header plus attendee rows have arrived.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // The header text is taken before scrolling, because the scroll may move the header out of
        // view.
        String header = texts(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        String shown = header + waitForText(main, "Trainerman");
        // Scrolls back so the header, with my Present choice, is laid out again.
        list.scrollToPosition(0);
        waitUntil(() -> shown(main).requireView().findViewById(R.id.present) != null);
        return shown;
    }

    /** Present/reserve/absent as the header shows them; empty until the header is there. */
    static String totals(NavigationActivity main) {
        View root = shown(main).requireView();
        // Returns an empty string so waiting for a total simply keeps waiting, instead of
        // throwing.
        if (root.findViewById(R.id.total_present) == null) {
            return "";
        }
        return ((android.widget.TextView) root.findViewById(R.id.total_present)).getText() + "/"
                + ((android.widget.TextView) root.findViewById(R.id.total_reserve)).getText() + "/"
                + ((android.widget.TextView) root.findViewById(R.id.total_absent)).getText();
    }

    @Test
    public void detailsShowTheTrainingTotalsAndTrainers() {
        seedList();
        NavigationActivity main = openTraining();
        String shown = waitForTrainer(main);
        assertTrue(shown, shown.contains("Sportpark Lindenveld, veld 2") && shown.contains("Eigen knuppel mee"));
        waitUntil(() -> totals(main).equals("2/0/1"), () -> totals(main));
        // each total and the dressing room read their word before them, on their line
        View root = shown(main).requireView();
        for (int[] pair : new int[][]{{R.id.total_present, R.string.presence_present}, {R.id.total_reserve, R.string.presence_reserve},
                {R.id.total_absent, R.string.presence_absent}, {R.id.dressing_room, R.string.training_dressing_room}}) {
            View value = root.findViewById(pair[0]);
            View word = find((View) value.getParent(), main.getString(pair[1]));
            // The word must end left of its value and overlap it vertically, so both sit on one
            // line.
            assertTrue(main.getString(pair[1]), word != null && word.getRight() <= value.getLeft()
                    && word.getTop() < value.getBottom() && value.getTop() < word.getBottom());
        }
    }

    @Test
    public void registeringMyAttendanceReachesTheBackend() throws InterruptedException {
        seedList();
        NavigationActivity main = openTraining();
        waitForTrainer(main);
        tap(shown(main).requireView().findViewById(R.id.present));
        StandInServer.Recorded put = backend.awaitRequest("PUT", LIST, 10000);
        assertNotNull(put);
        // The body is compact JSON with no spaces, and my record must carry PRESENT, unlocked.
        assertTrue(put.body, put.body.matches(".*\"PersonId\":\"PXQ1234\".*?\"Presence\":\\{\"Locked\":false,\"Status\":\"PRESENT\"}.*"));
        // My answer adds one to present: 2/0/1 becomes 3/0/1.
        waitUntil(() -> totals(main).equals("3/0/1"), () -> totals(main));
    }

    @Test
    public void totalsOpenTheFullPresenceList() {
        seedList();
        NavigationActivity main = openTraining();
        waitForTrainer(main);
        tap(shown(main).requireView().findViewById(R.id.full_list));
        waitUntil(() -> shown(main) instanceof TrainingPresenceListFragment);
        RecyclerView list = shown(main).requireView().findViewById(R.id.list);
        // More than three items: sections and rows for all four attendees.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // the last section holds those without a status: me
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(main, "Dijkhoven");
    }

    @Test
    public void withoutADressingRoomItsLabelIsNotShown() {
        // In the seed this training has no dressing room.
        NavigationActivity main = openTraining("Pitchersclinic");
        waitUntil(() -> shown(main).requireView().findViewById(R.id.dressing_room) != null);
        assertNull(find(shown(main).requireView(), main.getString(R.string.training_dressing_room)));
    }

    /** Opens the training (me, one more present, one absent) and its full presence list, as its trainer. */
    static NavigationActivity openFullList() {
        NavigationActivity main = openTraining();
        waitUntil(() -> totals(main).equals("2/0/1"), () -> totals(main));
        tap(shown(main).requireView().findViewById(R.id.full_list));
        waitUntil(() -> shown(main) instanceof TrainingPresenceListFragment && ((TrainingPresenceListFragment) shown(main)).isManager());
        RecyclerView list = shown(main).requireView().findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        return main;
    }

    /** Scrolls the list row by row, as a user does, until a row shows this text: that text's view (null: none). */
    static View scrollTo(RecyclerView list, String text) {
        View found = null;
        // Stops at the first row that shows the text; null if no row ever does.
        for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // A pass of the main loop lays out the scrolled rows before searching them.
            waitUntil(() -> true);
            found = find(list, text);
        }
        return found;
    }

    /** Taps the attendee's row in the full presence list, as a trainer selects it. */
    static void selectRow(NavigationActivity main, String lastName) {
        TrainingPresenceListFragment fragment = (TrainingPresenceListFragment) shown(main);
        // a closed selection reloads the list; its rows are tapped once they are back
        waitUntil(() -> !fragment.isRefreshing());
        RecyclerView list = fragment.requireView().findViewById(R.id.list);
        // Counting before the tap means each tap must add exactly one person.
        int selected = fragment.selectedPersons.size();
        tap(clickable(scrollTo(list, lastName)));
        waitUntil(() -> fragment.selectedPersons.size() == selected + 1);
    }

    @Test
    public void theTrainerMailsAndTextsTwoSelectedAttendees() {
        backend.putDocument(LIST, QUERY, null, "{\"ClubId\": \"BBZ42QX\", \"Timestamp\": \"2030-04-02T19:30:00+0200\","
                + " \"EventUID\": \"EV-1001\", \"TrainingId\": 1001, \"ClubTrainingAttendee\": ["
                + attendee("PXQ1234", "Dijkhoven", true, "PRESENT") + ","
                + TrainingMessageTest.contact("PXQ7002", "Kortland", "PRESENT", "ruben@example.org", "0612345678") + ","
                + TrainingMessageTest.contact("PXQ7003", "Veldhuizen", "ABSENT", "joost@example.org", "0687654321") + "]}");
        NavigationActivity main = openFullList();
        // a row's choices stand Present, Reserve, Absent side by side
        View row = listRow(shown(main).requireView().findViewById(R.id.list).findViewById(R.id.present));
        assertTrue(inOneRow(row.findViewById(R.id.present), row.findViewById(R.id.reserve), row.findViewById(R.id.absent)));
        selectRow(main, "Kortland");
        selectRow(main, "Veldhuizen");
        TrainingMessageTest.tapAction(main, R.id.mail);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Recipients come in the order the rows were selected: Kortland, then Veldhuizen.
        assertArrayEquals(new String[]{"ruben@example.org", "joost@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Slagtraining H1", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // the mail closed the selection: select both again for the SMS
        selectRow(main, "Kortland");
        selectRow(main, "Veldhuizen");
        TrainingMessageTest.tapAction(main, R.id.sms);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Numbers are joined by ';', and a ';' follows the last one too.
        assertEquals("smsto:0612345678;0687654321;", sms.getDataString());
    }

    // Error paths: no presence list for me, a condition error on saving.

    @Test
    public void withoutMeInTheListTheTotalsAreShownButDoNotOpenTheList() {
        // The list lacks me (PXQ1234), leaving only Veldhuizen absent: 0/0/1.
        backend.putDocument(LIST, QUERY, null, "{\"ClubId\": \"BBZ42QX\", \"Timestamp\": \"2030-04-02T19:30:00+0200\","
                + " \"EventUID\": \"EV-1001\", \"TrainingId\": 1001, \"ClubTrainingAttendee\": [" + attendee("PXQ7003", "Veldhuizen", false, "ABSENT") + "]}");
        NavigationActivity main = openTraining();
        waitUntil(() -> totals(main).equals("0/0/1"), () -> totals(main));
        tap(shown(main).requireView().findViewById(R.id.full_list));
        // One pass gives a navigation the chance to happen before checking that none did.
        waitUntil(() -> true);
        assertTrue(shown(main) instanceof TrainingDetailsFragment);
    }

    @Test
    public void conditionErrorOnSavingAttendanceShowsItsMessage() {
        seedList();
        // The save is refused with this message, and the details screen must show it.
        backend.forceConditionError("PUT", LIST, "PRESENCE_DEADLINE", "Afmelden kan niet meer");
        NavigationActivity main = openTraining();
        waitForTrainer(main);
        tap(shown(main).requireView().findViewById(R.id.absent));
        waitForText(main, "Afmelden kan niet meer");
    }
}
