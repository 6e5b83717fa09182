/*
 * Drives the union activity screens through the app's own navigation. seedProgram puts one
 * activity into my program and its facility into the backend, openActivity logs in and walks from
 * the drawer to my page to that activity, and each test then checks the shown text or the requests
 * the backend recorded. The manager tests build on this in a fixed order: seedRegistrations seeds
 * the program as manager plus two registrants, openRegistrationList opens their list, and
 * openScanner grants the camera and opens the scan screen from there. A scan skips the camera by
 * reaching the screen's barcode detector through reflection and handing it a barcode. Refusals are
 * forced on the backend before the screen is opened, so they are in place when the screen sends
 * its request.
 */
package com.priverix.sportlinked.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.union.activity.UnionActivityDetailsFragment;

import org.junit.Test;

import java.util.Map;

/**
 * Jobs 94 and 95: a union activity (a course) of my program: its details, my registration status, my QR
 * code and its location; as its manager, checking registrants, marking them unregistered, scanning QR codes.
 */
public class UnionActivityTest extends AppTest {
    /**
     * The endpoint constants and the scan path are built on this prefix, so tests look up recorded
     * requests with the same strings they seeded under.
     */
    static final String APP = "entity/common/memberportal/app/";
    static final String REGISTRATION = APP + "union/activity/UnionActivityRegistration";
    static final String REGISTRATIONS = APP + "union/activity/UnionActivityRegistrations";
    static final String FACILITY = APP + "union/activity/UnionActivityFacility";
    /**
     * Facility and registration documents are both keyed on this parameter map; its id equals the
     * PublicActivityId and DetailsKey of the seeded program item.
     */
    static final Map<String, String> ACTIVITY = Map.of("PublicActivityId", "UA-501");

    /** My program holds one union activity, as participant or as its manager. */
    static void seedProgram(stubs.StandInServer backend, boolean manager) {
        // Every program item list is present but empty except the union activity one. The manager
        // flag is written into the JSON as true or false; seedRegistrations passes true, which is
        // the setup that openRegistrationList then finds the manager's counts and list in.
        backend.putDocument(APP + "user/UserProgram", Map.of(), USERNAME, "{"
                + "\"ProgramItemMatchOfficial\": [], \"ProgramItemMatchSportlinkClubOfficial\": [],"
                + "\"ProgramItemMatchSecretary\": [], \"ProgramItemMatchSportlinkClubSecretary\": [],"
                + "\"ProgramItemMatchTeamPerson\": [], \"ProgramItemMatchSportlinkClub\": [], \"ProgramItemOfficialBlackOutDay\": [],"
                + "\"ProgramItemVolunteerTask\": [], \"ProgramItemTraining\": [], \"ProgramItemClubEvent\": [],"
                + "\"ProgramItemUnionActivity\": [{\"Timestamp\": \"2030-04-13T09:00:00+0200\", \"DetailsKey\": \"UA-501\","
                + "  \"PublicActivityId\": \"UA-501\", \"ActivityName\": \"Cursus scheidsrechter 1\", \"ParentActivityName\": \"Opleidingen\","
                + "  \"IsManager\": " + manager + ", \"EndTimestamp\": \"2030-04-13T17:00:00+0200\", \"Website\": \"https://example.org/cursus\"}],"
                + "\"ProgramItemClubTournamentParticipant\": []}");
        // This document supplies the location text that the details test and the back-navigation
        // test wait for.
        backend.putDocument(FACILITY, ACTIVITY, null, "{\"FacilityId\": \"F-77\", \"FacilityName\": \"Bondsbureau Zuid\","
                + " \"Address\": \"Stationsweg 12\", \"ZipCode\": \"4321 CD\", \"City\": \"Beekdal\", \"SubFacilityName\": \"Zaal 2\"}");
    }

    /** Logs in, opens my page from the drawer and taps the activity's row of my program. */
    static NavigationActivity openActivity() {
        NavigationActivity main = login();
        ViewGroup items = drawer(main);
        String label = main.getString(R.string.user_details_title);
        // The drawer row is looked up again inside the wait, because row returns null until the
        // row exists.
        waitUntil(() -> row(items, label) != null);
        tap(row(items, label));
        waitForText(main, "Cursus scheidsrechter 1");
        // The activity is tapped only after its title has shown on my page.
        tap(clickable(find(main.getWindow().getDecorView(), "Cursus scheidsrechter 1")));
        waitUntil(() -> shown(main) instanceof UnionActivityDetailsFragment);
        return main;
    }

    @Test
    public void detailsShowMyRegistrationQrCodeAndLocation() {
        seedProgram(backend, false);
        // Stored per activity and per user; status CHECKIN is what makes the check_in label
        // appear, and the QrCode value is what the screen renders into the qr image.
        backend.putDocument(REGISTRATION, ACTIVITY, USERNAME, "{\"PublicActivityId\": \"UA-501\", \"Status\": \"CHECKIN\", \"QrCode\": \"UA-501:PXQ1234\"}");
        NavigationActivity main = openActivity();
        String shown = waitForText(main, main.getString(R.string.check_in));
        // The time range comes from the program item: Timestamp 09:00 and EndTimestamp 17:00 give
        // "09:00 - 17:00".
        assertTrue(shown, shown.contains("Opleidingen") && shown.contains("https://example.org/cursus") && shown.contains("09:00 - 17:00"));
        ImageView qr = main.findViewById(R.id.qr);
        // Only checks that a bitmap was drawn, not what code it encodes.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The location is waited for separately because it comes from the facility document, not
        // from the registration.
        shown = waitForText(main, "Bondsbureau Zuid");
        assertTrue(shown, shown.contains("Stationsweg 12"));
    }

    // Error path: the registration cannot be had (420).

    @Test
    public void aConditionErrorOnMyRegistrationIsShown() {
        seedProgram(backend, false);
        // With the registration GET refused, the condition error's message must show and the
        // check_in label must not.
        backend.forceConditionError("GET", REGISTRATION, "NOT_REGISTERED", "Je bent niet ingeschreven");
        NavigationActivity main = openActivity();
        String shown = waitForText(main, "Je bent niet ingeschreven");
        assertTrue(shown, !shown.contains(main.getString(R.string.check_in)));
    }

    // Job 95: as the activity's manager I check the registrants and save, or scan their QR codes.

    static String registrant(String id, String first, String last, String status) {
        // Status is the value the manager's check and unregistered buttons change and that the
        // save sends back per PersonId.
        return "{\"PersonId\": \"" + id + "\", \"FirstName\": \"" + first + "\", \"LastName\": \"" + last + "\", \"Gender\": \"Female\","
                + " \"PrivacyLevel\": \"NORMAL\", \"RelationType\": \"KERNELMEMBER\", \"Status\": \"" + status + "\"}";
    }

    static void seedRegistrations(stubs.StandInServer backend) {
        seedProgram(backend, true);
        // One UNREGISTERED and one CHECKIN registrant, so the manager's counters should each read
        // 1; the second registrant has a long first and last name for the ellipsis test.
        backend.putDocument(REGISTRATIONS, ACTIVITY, null, "{\"PublicActivityId\": \"UA-501\", \"CheckType\": \"CHECKIN\", \"Registration\": ["
                + registrant("PXQ8001", "X", "Brederode", "UNREGISTERED") + "," + registrant("PXQ8002", "Maximiliaan-Alexander", "Lindeman-Vanderhoogenband", "CHECKIN") + "]}");
    }

    /** Opens the activity as its manager and its registration list. */
    static NavigationActivity openRegistrationList(stubs.StandInServer backend) {
        seedRegistrations(backend);
        NavigationActivity main = openActivity();
        // total_check is polled because the registrations load after the details screen opens;
        // total_unregistered is then asserted at once, as both counts come from the same document.
        waitUntil(() -> "1".contentEquals(((android.widget.TextView) main.findViewById(R.id.total_check)).getText()));
        assertTrue("1".contentEquals(((android.widget.TextView) main.findViewById(R.id.total_unregistered)).getText()));
        tap(main.findViewById(R.id.full_list));
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.union.activity.UnionActivityListFragment);
        return main;
    }

    /** The registration list's row showing this name. */
    static View registrationRow(NavigationActivity main, String lastName) {
        androidx.recyclerview.widget.RecyclerView list = shown(main).requireView().findViewById(R.id.list);
        // More than two items means both registrants plus at least one other row are there, so the
        // list counts as filled.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        View name = null;
        // Scrolls position by position until the name is found; the empty wait lets the scroll lay
        // out its rows before searching. It tries the name with first name X first, as Brederode's
        // row shows, then the last name alone, which the long-named registrant needs.
        for (int i = 0; name == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitUntil(() -> true);
            name = find(list, "X " + lastName) != null ? find(list, "X " + lastName) : find(list, lastName);
        }
        // On failure the message lists every text in the list.
        assertNotNull(texts(list), name);
        return listRow(name);
    }

    @Test
    public void managerChecksInARegistrantAndSaves() {
        NavigationActivity main = openRegistrationList(backend);
        // Brederode (PXQ8001) starts UNREGISTERED; checking them and saving must send CHECKIN.
        tap(registrationRow(main, "Brederode").findViewById(R.id.check));
        tap(shown(main).requireView().findViewById(R.id.save));
        waitUntil(() -> !backend.requests("PUT", REGISTRATIONS).isEmpty());
        // sentStatus reads only the first PUT, so this also relies on one save having been sent.
        assertEquals("CHECKIN", sentStatus("PXQ8001"));
        waitForText(main, main.getString(R.string.published_success));
    }

    @Test
    public void managerMarksARegistrantUnregistered() {
        NavigationActivity main = openRegistrationList(backend);
        // The long last name is cut next to the row's icons, and ends with an ellipsis; the long first name
        // before it is cut too, and leaves the last name room for several letters.
        android.widget.TextView last = registrationRow(main, "Lindeman-Vanderhoogenband").findViewById(R.id.last_name);
        android.widget.TextView first = listRow(last).findViewById(R.id.first_name);
        // getEllipsisCount(0) is the number of characters cut from the first line; the widths in
        // the messages show the space the row gave.
        assertTrue(last.getWidth() + "px", last.getLayout().getEllipsisCount(0) > 0);
        // The last name has 25 characters, so for example 21 cut leaves 4 shown and passes, while
        // 22 cut fails.
        assertTrue(first.getWidth() + "px, " + last.getWidth() + "px", first.getLayout().getEllipsisCount(0) > 0
                && last.getText().length() - last.getLayout().getEllipsisCount(0) >= 4);
        // PXQ8002 starts as CHECKIN; marking them unregistered and saving must send UNREGISTERED.
        tap(registrationRow(main, "Lindeman-Vanderhoogenband").findViewById(R.id.unregistered));
        tap(shown(main).requireView().findViewById(R.id.save));
        waitUntil(() -> !backend.requests("PUT", REGISTRATIONS).isEmpty());
        assertEquals("UNREGISTERED", sentStatus("PXQ8002"));
    }

    /** Back from the registration list, the activity's location stands once, not twice. */
    @Test
    public void backFromTheListShowsTheLocationOnce() {
        NavigationActivity main = openRegistrationList(backend);
        main.onBackPressed();
        waitUntil(() -> shown(main) instanceof UnionActivityDetailsFragment);
        waitForText(main, "Stationsweg 12");
        // Two seconds of wall time are let pass so that a second load of the location, if one
        // came, would have drawn its copy.
        long settled = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        String shown = texts(main.getWindow().getDecorView());
        // indexOf equals lastIndexOf only when the address occurs once, since the wait above
        // proved it occurs at all.
        assertEquals(shown, shown.indexOf("Stationsweg 12"), shown.lastIndexOf("Stationsweg 12"));
    }

    /** The status that the saved registrations carry for this person. */
    String sentStatus(String personId) {
        // Parses the body of the first saved PUT; returns null when no registration has this
        // PersonId, which makes the caller's assertEquals fail.
        com.google.gson.JsonObject sent = com.google.gson.JsonParser.parseString(backend.requests("PUT", REGISTRATIONS).get(0).body).getAsJsonObject();
        for (com.google.gson.JsonElement registration : sent.getAsJsonArray("Registration")) {
            if (personId.equals(registration.getAsJsonObject().get("PersonId").getAsString())) {
                return registration.getAsJsonObject().get("Status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aRefusedSaveShowsTheConditionError() {
        // Forced before the list opens, so the save request meets the refusal and its message must
        // show.
        backend.forceConditionError("PUT", REGISTRATIONS, "ACTIVITY_CLOSED", "Activiteit is afgesloten");
        NavigationActivity main = openRegistrationList(backend);
        tap(registrationRow(main, "Brederode").findViewById(R.id.check));
        tap(shown(main).requireView().findViewById(R.id.save));
        waitForText(main, "Activiteit is afgesloten");
    }

    /**
     * The camera is a device: the scan screen's own detector is found behind its camera source,
     * and a barcode is handed to the detector's processor where the camera frames would give it.
     */
    @SuppressWarnings("unchecked")
    static void scan(Object cameraSource, String code) throws ReflectiveOperationException {
        // The detector may sit up to three field levels inside the camera source, found by the
        // reflective search below; the processor is looked for only among the detector's own
        // fields.
        com.google.android.gms.vision.Detector<com.google.android.gms.vision.barcode.Barcode> detector = find(cameraSource,
                com.google.android.gms.vision.Detector.class, 3);
        assertNotNull(detector);
        com.google.android.gms.vision.Detector.Processor<com.google.android.gms.vision.barcode.Barcode> processor =
                find(detector, com.google.android.gms.vision.Detector.Processor.class, 1);
        // Only rawValue is set; the scan screen's processor is given the code under key 0, with
        // empty frame metadata and the detector marked operational.
        com.google.android.gms.vision.barcode.Barcode barcode = new com.google.android.gms.vision.barcode.Barcode();
        barcode.rawValue = code;
        android.util.SparseArray<com.google.android.gms.vision.barcode.Barcode> items = new android.util.SparseArray<>();
        items.put(0, barcode);
        processor.receiveDetections(new com.google.android.gms.vision.Detector.Detections<>(items,
                new com.google.android.gms.vision.Frame.Metadata(), true));
    }

    /** The first value of the type reachable through the fields of the object, at most depth steps away. */
    @SuppressWarnings("unchecked")
    static <T> T find(Object from, Class<?> type, int depth) throws ReflectiveOperationException {
        // Walks the class and its superclasses up to Object, skipping primitive and static fields,
        // and returns the first field value that is an instance of the type, in declared order.
        // Fields whose values come from com.google.android.gms classes are searched in turn with
        // one level less; with depth 1 only the object's own fields are checked, and null means
        // nothing was found within reach.
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(from);
                if (type.isInstance(value)) {
                    return (T) value;
                }
                if (value != null && depth > 1 && value.getClass().getName().startsWith("com.google.android.gms")) {
                    T found = find(value, type, depth - 1);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Opens the scan screen from the registration list's header, the camera allowed. */
    static NavigationActivity openScanner(stubs.StandInServer backend) {
        // The camera permission is granted before the scan screen opens, so it can start its
        // camera source without asking.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        NavigationActivity main = openRegistrationList(backend);
        waitUntil(() -> shown(main).requireView().findViewById(R.id.qr_scan) != null);
        tap(shown(main).requireView().findViewById(R.id.qr_scan));
        waitUntil(() -> shown(main) instanceof com.priverix.sportlinked.union.activity.UnionActivityQRScanFragment);
        return main;
    }

    static void scan(NavigationActivity main, String code) throws ReflectiveOperationException {
        // The field is declared on AbstractQRScanFragment, and getDeclaredField sees only fields
        // declared by that exact class, so it is looked up there rather than on the shown
        // fragment's class.
        java.lang.reflect.Field camera = com.priverix.sportlinked.union.activity.helper.AbstractQRScanFragment.class.getDeclaredField("cameraSource");
        camera.setAccessible(true);
        scan(camera.get(shown(main)), code);
    }

    @Test
    public void scanningAnAttendeesQrCodeChecksThemIn() throws ReflectiveOperationException {
        NavigationActivity main = openScanner(backend);
        // The code has the same form as the seeded QrCode; the POST must carry it together with
        // CHECKIN, the list's CheckType, and the approved mark must then show.
        scan(main, "UA-501:PXQ8001");
        waitUntil(() -> !backend.requests("POST", APP + "union/activity/UnionActivityRegistrationScan").isEmpty());
        String body = backend.requests("POST", APP + "union/activity/UnionActivityRegistrationScan").get(0).body;
        assertTrue(body, body.contains("UA-501:PXQ8001") && body.contains("CHECKIN"));
        waitUntil(() -> main.findViewById(R.id.approved).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedScanShowsTheConditionError() throws ReflectiveOperationException {
        backend.forceConditionError("POST", APP + "union/activity/UnionActivityRegistrationScan", "UNKNOWN_CODE", "Onbekende QR-code");
        NavigationActivity main = openScanner(backend);
        scan(main, "UA-999:PXQ0000");
        // A refused scan is reported in a dialog, so the dialog's texts are searched for the
        // condition error's message; the approved mark must stay hidden.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Onbekende QR-code"));
        assertTrue(main.findViewById(R.id.approved).getVisibility() != View.VISIBLE);
    }
}
