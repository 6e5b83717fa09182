package com.priverix.sportlinked.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.SettingsTest;
import com.priverix.sportlinked.person.PersonPageTest;
import com.priverix.sportlinked.setup.AccountTest;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.StandInServer;

/** Jobs 87, 90, 91: the official hub from the drawer, weekly availability, blackout days. */
@Config(qualifiers = "w400dp-h1400dp")
public class OfficialTest extends AppTest {
    /**
     * Document path prefix; OFFICIAL adds the official segment, and both are joined with document
     * names to seed data and to match recorded requests.
     */
    static final String APP = "entity/common/memberportal/app/";
    static final String OFFICIAL = APP + "official/";

    /** The data's user is a union official. */
    @Before
    public void makeUnionOfficial() {
        // Reads the seeded competition data, sets the union-official flag and writes it back under
        // the same path and user, so the drawer's official row can be tapped after login.
        JsonObject data = backend.document(APP + "user/UserCompetitionData", Map.of(), USERNAME).getAsJsonObject();
        data.addProperty("IsUnionOfficial", true);
        backend.putDocument(APP + "user/UserCompetitionData", null, USERNAME, data);
    }

    /** Logs in, taps the drawer's official row and, if given, the tab of that title. */
    public static NavigationActivity openOfficial(String tab) {
        // Order matters: the pager must exist before the union-official title is awaited, and a
        // tab is selected only once that content shows; null leaves the hub on the tab it opens
        // with.
        NavigationActivity main = login();
        SettingsTest.tapDrawer(main, main.getString(R.string.official));
        waitUntil(() -> main.findViewById(R.id.pager) != null);
        waitForText(main, main.getString(R.string.union_official));
        if (tab != null) {
            PersonPageTest.selectTab(main, tab);
        }
        return main;
    }

    /**
     * Builds one weekday's JSON with fixed 09:00 to 17:00 hours; as seeded below, Sunday is 1 and
     * Saturday is 7, so day(7, true) gives an available Saturday.
     */
    private static String day(int weekday, boolean available) {
        return "{\"From\": \"09:00:00\", \"To\": \"17:00:00\", \"Available\": " + available + ", \"Weekday\": " + weekday + "}";
    }

    private void seedAvailability() {
        // Seeds one editable function whose only available day is Saturday; the tests find rows by
        // the hours text and by the not-available label.
        backend.putDocument(OFFICIAL + "OfficialAvailability", null, USERNAME, "{\"PersonId\": \"PXQ1234\", \"FunctionAvailability\": [{\"OfficialId\": 1,"
                + " \"RoleId\": \"SR\", \"FunctionDescriptionDetails\": \"Honkbal\", \"FunctionDescription\": \"Scheidsrechter\", \"FunctionId\": \"SR\", \"EditAllowed\": true,"
                + " \"Saturday\": " + day(7, true) + ", \"Sunday\": " + day(1, false) + ", \"Monday\": " + day(2, false) + ", \"Tuesday\": " + day(3, false)
                + ", \"Wednesday\": " + day(4, false) + ", \"Thursday\": " + day(5, false) + ", \"Friday\": " + day(6, false) + "}]}");
        // The blackout config is stored with a null user, unlike the availability document.
        backend.putDocument(OFFICIAL + "OfficialBlackOutConfig", null, null, "{\"MinimumDaysAdd\": 2, \"MinimumDaysDelete\": 3}");
    }

    @Test
    public void hubShowsTheOfficialRecordAndOpensItsInfoLinks() {
        NavigationActivity main = openOfficial(null);
        waitForText(main, main.getString(R.string.union_official));
        // each info link reads as a row, indented as its header: its icon at the start, its title over what it holds beside it
        View decor = main.getWindow().getDecorView(), header = find(decor, main.getString(R.string.official_information_title));
        View manual = find(decor, main.getString(R.string.official_manual_title)), icon = listRow(manual).findViewById(R.id.image_icon);
        View subtitle = find(decor, main.getString(R.string.official_manual_subtitle));
        // onScreen index 0 is the horizontal position compared here: the subtitle starts where the
        // title starts and sits below it, and the icon shares the title's row.
        assertTrue(inOneRow(icon, manual) && topToBottom(manual, subtitle) && onScreen(subtitle)[0] == onScreen(manual)[0]);
        // The icon starts exactly the header's start padding in from the header's own left edge.
        assertEquals(onScreen(header)[0] + header.getPaddingStart(), onScreen(icon)[0]);
        // the "Union official" row likewise: its image at the same start, its title beside it
        View official = find(decor, main.getString(R.string.union_official)), image = listRow(official).findViewById(R.id.official_image);
        // The official image must start at the same horizontal position as the manual icon, so
        // both list rows line up.
        assertTrue(inOneRow(image, official) && onScreen(image)[0] == onScreen(icon)[0]);
        AccountTest.tapText(main, main.getString(R.string.official_manual_title));
        // Tapping the manual link must put the internal web view fragment into the content frame.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InternalWebViewFragment);
    }

    @Test
    public void availabilityDayIsSwitchedOff() throws InterruptedException {
        seedAvailability();
        // main() supplies a context for the tab title before any activity exists.
        NavigationActivity main = openOfficial(main().getString(R.string.official_availability));
        waitForText(main, "09:00 - 17:00");
        // an unavailable day's indicator shows red around its mark
        View notAvailable = find(main.getWindow().getDecorView(), main.getString(R.string.official_availability_not_available));
        // Samples the indicator at the .5 and .12 fractions passed to colourAt and expects the
        // app's invalid colour.
        assertEquals(main.getColor(R.color.invalid), colourAt(listRow(notAvailable).findViewById(R.id.indicator), false, .5f, .12f));
        // Opening the Saturday row brings up the editor; the wait checks that its toggle is a
        // SwitchCompat and shown before it is tapped.
        SettingsTest.tapRow(main, "09:00 - 17:00");
        waitUntil(() -> main.findViewById(R.id.toggle) instanceof SwitchCompat && main.findViewById(R.id.toggle).isShown());
        tap(main.findViewById(R.id.toggle));
        tap(main.findViewById(R.id.save));
        StandInServer.Recorded put = backend.awaitRequest("PUT", OFFICIAL + "OfficialAvailability", 10000);
        assertNotNull(put);
        // The PUT body must carry Saturday with unchanged hours but Available false, in the
        // compact form with no spaces.
        assertTrue(put.body, put.body.contains("\"Saturday\":{\"From\":\"09:00:00\",\"To\":\"17:00:00\",\"Available\":false"));
    }

    @Test
    public void dayOfAFunctionThatForbidsEditingDoesNotOpenTheEditor() {
        seedAvailability();
        // Rebuilds the seeded document with two copies of the umpire function: one editable with
        // Saturday from 08:00, one not editable from 10:00, so each spinner entry shows its own
        // hours text.
        JsonObject data = backend.document(OFFICIAL + "OfficialAvailability", Map.of(), USERNAME).getAsJsonObject();
        JsonObject umpire = data.getAsJsonArray("FunctionAvailability").get(0).getAsJsonObject();
        String[][] others = {{"Plaatscheidsrechter", "true", "08:00:00"}, {"Scorer", "false", "10:00:00"}};
        for (String[] other : others) {
            // deepCopy keeps the Saturday change off the original umpire object, which later
            // copies start from.
            JsonObject function = umpire.deepCopy();
            function.addProperty("FunctionDescription", other[0]);
            function.addProperty("EditAllowed", Boolean.parseBoolean(other[1]));
            function.getAsJsonObject("Saturday").addProperty("From", other[2]);
            data.getAsJsonArray("FunctionAvailability").add(function);
        }
        backend.putDocument(OFFICIAL + "OfficialAvailability", null, USERNAME, data);
        NavigationActivity main = openOfficial(main().getString(R.string.official_availability));
        waitForText(main, "09:00 - 17:00");
        // the scorer's days are shown in rows that held editable days before
        android.widget.Spinner functions = main.findViewById(R.id.functions);
        // Spinner positions follow the array order: 0 the umpire, 1 the editable copy, 2 the
        // non-editable one, each confirmed by its Saturday hours.
        functions.setSelection(1);
        waitForText(main, "08:00 - 17:00");
        functions.setSelection(2);
        waitForText(main, "10:00 - 17:00");
        tap(listRow(find(main.getWindow().getDecorView(), "10:00 - 17:00")));
        // A condition that holds at once, so the check below follows the tap after a single wait.
        waitUntil(() -> true);
        // The toggle may be absent or hidden; either counts as the editor not opening.
        assertTrue(main.findViewById(R.id.toggle) == null || !main.findViewById(R.id.toggle).isShown());
    }

    @Test
    public void refusedAvailabilityShowsAnError() {
        seedAvailability();
        NavigationActivity main = openOfficial(main().getString(R.string.official_availability));
        SettingsTest.tapRow(main, "09:00 - 17:00");
        waitUntil(() -> main.findViewById(R.id.toggle) != null && main.findViewById(R.id.toggle).isShown());
        // The condition error is forced only after the editor has opened, so loading is unaffected
        // and only the save's PUT is refused; its message must reach the screen as sent.
        backend.forceConditionError("PUT", OFFICIAL + "OfficialAvailability", "AVAILABILITY_LOCKED", "Beschikbaarheid staat vast");
        tap(main.findViewById(R.id.save));
        waitForText(main, "Beschikbaarheid staat vast");
    }

    @Test
    public void blackoutDayIsAdded() throws InterruptedException {
        seedAvailability();
        NavigationActivity main = openOfficial(main().getString(R.string.official_availability));
        waitUntil(() -> main.findViewById(R.id.blackout) != null && main.findViewById(R.id.blackout).isShown());
        tap(main.findViewById(R.id.blackout));
        // The disclaimer showing marks the add screen as ready.
        waitUntil(() -> main.findViewById(R.id.minimum_days_disclaimer) != null && main.findViewById(R.id.minimum_days_disclaimer).isShown());
        // the remarks dialog's empty field says what it takes
        tap(main.findViewById(R.id.remarks));
        android.app.Dialog remarks = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText field = remarks.findViewById(R.id.text);
        // The remarks dialog opens empty with the comments string as hint, and confirming it blank
        // still lets the day be saved.
        assertEquals("", field.getText().toString());
        assertEquals(main.getString(R.string.comments), String.valueOf(field.getHint()));
        tap(((androidx.appcompat.app.AlertDialog) remarks).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(main.findViewById(R.id.save));
        StandInServer.Recorded post = backend.awaitRequest("POST", OFFICIAL + "OfficialBlackOutDay", 10000);
        assertNotNull(post);
        // a new day runs from today to tomorrow
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("CET"));
        assertTrue(post.query.toString(), post.query.get("StartDateTime").startsWith(today.toString())
                && post.query.get("EndDateTime").startsWith(today.plusDays(1).toString()));
    }

    /** Job 91, edit and delete: the blackout day in my program opens its edit screen. */
    private NavigationActivity openBlackoutFromMyProgram() {
        // Seeds the config, a program whose only item is one blackout day, and the stored day
        // keyed by the same start, end and info query values.
        backend.putDocument(OFFICIAL + "OfficialBlackOutConfig", null, null, "{\"MinimumDaysAdd\": 2, \"MinimumDaysDelete\": 3}");
        backend.putDocument(APP + "user/UserProgram", null, USERNAME, "{\"ProgramItemMatchOfficial\": [], \"ProgramItemMatchSportlinkClubOfficial\": [],"
                + " \"ProgramItemMatchSecretary\": [], \"ProgramItemMatchSportlinkClubSecretary\": [], \"ProgramItemMatchTeamPerson\": [],"
                + " \"ProgramItemMatchSportlinkClub\": [], \"ProgramItemVolunteerTask\": [], \"ProgramItemTraining\": [], \"ProgramItemClubEvent\": [],"
                + " \"ProgramItemUnionActivity\": [], \"ProgramItemClubTournamentParticipant\": [], \"ProgramItemOfficialBlackOutDay\": [{"
                + "\"Timestamp\": \"2030-05-01T00:00:00+0200\", \"DetailsKey\": \"BO-1\", \"OfficialBlackOutDay\": {\"Info\": \"Vakantie\","
                + " \"StartDateTime\": \"2030-05-01T00:00:00+0200\", \"EndDateTime\": \"2030-05-08T00:00:00+0200\"}}]}");
        // the stored day, as the backend keeps it
        backend.putDocument(OFFICIAL + "OfficialBlackOutDay", Map.of("StartDateTime", "2030-05-01T00:00:00+0200", "EndDateTime", "2030-05-08T00:00:00+0200",
                "Info", "Vakantie"), USERNAME, "{\"Info\": \"Vakantie\", \"StartDateTime\": \"2030-05-01T00:00:00+0200\", \"EndDateTime\": \"2030-05-08T00:00:00+0200\"}");
        // Opens the program from the drawer and taps the day by its info text; the remarks text
        // showing marks the edit screen as loaded.
        NavigationActivity main = login();
        SettingsTest.tapDrawer(main, main.getString(R.string.user_details_title));
        SettingsTest.tapRow(main, "Vakantie");
        waitUntil(() -> main.findViewById(R.id.remarks_text) != null && main.findViewById(R.id.remarks_text).isShown());
        return main;
    }

    @Test
    public void blackoutDayIsEdited() throws InterruptedException {
        NavigationActivity main = openBlackoutFromMyProgram();
        // Saving with nothing changed still sends the removal and the insertion.
        tap(main.findViewById(R.id.save));
        // an edit removes the original day and inserts the edited one
        StandInServer.Recorded delete = backend.awaitRequest("DELETE", OFFICIAL + "OfficialBlackOutDay", 10000);
        assertNotNull(delete);
        // The DELETE query must name the original start, and the POST must carry the original
        // info.
        assertTrue(String.valueOf(delete.query), "2030-05-01T00:00:00+0200".equals(delete.query.get("StartDateTime")));
        StandInServer.Recorded post = backend.awaitRequest("POST", OFFICIAL + "OfficialBlackOutDay", 10000);
        assertNotNull(post);
        assertTrue(post.body, post.body.contains("Vakantie"));
    }

    @Test
    public void failedEditPutsTheOriginalDayBack() throws InterruptedException {
        NavigationActivity main = openBlackoutFromMyProgram();
        tap(main.findViewById(R.id.remarks));
        androidx.appcompat.app.AlertDialog remarks = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) remarks.findViewById(R.id.text)).setText("Toernooi");
        tap(remarks.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Only the POST is forced to fail, so the original's removal goes through and must be
        // undone.
        backend.force("POST", OFFICIAL + "OfficialBlackOutDay", 500, "{}");
        tap(main.findViewById(R.id.save));
        waitForText(main, main.getString(R.string.no_expected_result));
        // the edited day could not be stored, so the removed original is sent back
        java.util.List<StandInServer.Recorded> posts = backend.requests("POST", OFFICIAL + "OfficialBlackOutDay");
        // Exactly two POSTs: first the edited day with the new remarks, then the original sent
        // back with its old info, both read from the query.
        assertEquals(2, posts.size());
        assertEquals("Toernooi", posts.get(0).query.get("Info"));
        assertEquals("Vakantie", posts.get(1).query.get("Info"));
    }

    @Test
    public void blackoutDayIsDeleted() throws InterruptedException {
        NavigationActivity main = openBlackoutFromMyProgram();
        // The delete item is invoked through the toolbar's menu once it is there, rather than by a
        // tap.
        waitUntil(() -> ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.delete) != null);
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.delete, 0);
        StandInServer.Recorded delete = backend.awaitRequest("DELETE", OFFICIAL + "OfficialBlackOutDay", 10000);
        assertNotNull(delete);
        // Unlike an edit, a delete sends no POST at all.
        assertTrue(backend.requests("POST", OFFICIAL + "OfficialBlackOutDay").isEmpty());
    }

    /**
     * Application context for resources needed before login returns an activity.
     */
    private static android.content.Context main() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
