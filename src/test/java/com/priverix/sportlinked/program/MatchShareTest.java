/*
 * Robolectric tests of the team manager's tab of a match, driving it the way a user would.
 * openManagerTab puts the team-manager document on the backend, opens the tab through the base
 * class's openTab, and waits until the tab is ready. Each test then uses either the assembly-time
 * picker or the share page. It checks the request the backend received, the text shown on screen,
 * or the share sheet and the intent it starts. shareDialog finds the sheet by scanning the
 * activity's fragments, so it can only return a dialog once the sheet fragment has been added.
 */
package com.priverix.sportlinked.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;

import java.util.Map;

import stubs.StandInServer;

/** Job 44: the team manager's tab sets the assembly time and shares the match-day images. */
public class MatchShareTest extends MatchTabTest {

    /**
     * Reuses the details tests' query map, so the document seeded here answers the same
     * match-and-team request the tab makes.
     */
    static final Map<String, String> TEAM_QUERY = MatchDetailsTest.TEAM_QUERY;

    /**
     * A null assemblyTime leaves the AssemblyTime key out of the JSON altogether rather than
     * writing null. For example, "13:15:00" ends the body with , "AssemblyTime": "13:15:00"}.
     */
    NavigationActivity openManagerTab(String assemblyTime) {
        backend.putDocument(APP + "match/MatchTeamManagerInfo", TEAM_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"PublicTeamId\": \"" + TEAM + "\"" + (assemblyTime == null ? "" : ", \"AssemblyTime\": \"" + assemblyTime + "\"") + "}");
        NavigationActivity main = openTab(true, R.string.match_presence_teammanager_allcaps);
        // Waits for the time row's click listener, not just the view, because a tap before the
        // listener is attached would do nothing and the picker would never open.
        waitUntil(() -> main.findViewById(R.id.cLayoutTime) != null && main.findViewById(R.id.cLayoutTime).hasOnClickListeners());
        return main;
    }

    @Test
    public void settingTheAssemblyTimeSavesIt() {
        NavigationActivity main = openManagerTab(null);
        // No time was seeded, so the tab shows the no-time text; seeing it shows the document was
        // read before the picker is opened.
        waitForText(main, main.getString(R.string.no_assembly_time));
        tap(main.findViewById(R.id.cLayoutTime));
        AlertDialog dialog = (AlertDialog) latestDialog();
        // Accepts the picker's starting value unchanged, so the saved time is whatever the picker
        // starts with.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandInServer.Recorded put = sent("PUT", APP + "match/MatchTeamManagerInfo");
        // the picker starts one hour before kick-off (in the device's time zone); the screen shows what was saved
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("\"AssemblyTime\":\"(\\d\\d:\\d\\d):00\"").matcher(put.body);
        // find() must succeed before group(1) is read, or group throws IllegalStateException; the
        // body is the failure message so the whole request shows.
        assertTrue(put.body, time.find());
        waitForText(main, time.group(1));
    }

    @Test
    public void refusedSaveKeepsTheScreenAndSaysSo() {
        NavigationActivity main = openManagerTab(null);
        // Forces a 500 on the save before the tap, so the only PUT fails and the generic no-result
        // text must appear.
        backend.force("PUT", APP + "match/MatchTeamManagerInfo", 500, "{}");
        tap(main.findViewById(R.id.cLayoutTime));
        tap(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void sharesTheAssemblyTimeImage() {
        // The facility document carries the same 13:15:00 as the team-manager document seeded
        // below, so the shared image can show 13:15 whichever document it reads.
        backend.putDocument(APP + "match/MatchFacility", MatchDetailsTest.MATCH_QUERY, null, "{\"FacilityId\": \"F-31\","
                + " \"FacilityName\": \"Sportpark Lindenveld\", \"Address\": \"Parklaan 4\", \"City\": \"Lindenveld\","
                + " \"AssemblyTime\": \"13:15:00\", \"HomeDressingRoom\": \"3\"}");
        NavigationActivity main = openManagerTab("13:15:00");
        tap(main.findViewById(R.id.cLayoutShare));
        // The share tap swaps the content frame to the share fragment; the separate wait for
        // layoutTime follows because the fragment can be attached before its view is laid out.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchDetailsTeamManagerShareFragment);
        waitUntil(() -> main.findViewById(R.id.layoutTime) != null);
        tap(main.findViewById(R.id.layoutTime));
        // The sheet's dialog is created after its fragment is added, so both the null check and
        // isShowing are needed.
        waitUntil(() -> shareDialog(main) != null && shareDialog(main).isShowing());
        String shown = texts(shareDialog(main).getWindow().getDecorView());
        // The sheet must show the time without seconds, the team name from the seeded match, and
        // the share label.
        assertTrue(shown, shown.contains("13:15") && shown.contains("De Vliegers H1") && shown.contains(main.getString(R.string.share)));
    }

    @Test
    public void sharesTheAttendanceImageWithAShareApp() {
        NavigationActivity main = openManagerTab(null);
        tap(main.findViewById(R.id.cLayoutShare));
        waitUntil(() -> main.findViewById(R.id.layoutAttendance) != null);
        tap(main.findViewById(R.id.layoutAttendance));
        waitUntil(() -> shareDialog(main) != null && shareDialog(main).isShowing());
        // one present (Ruben), nobody reserve or absent
        String shown = texts(shareDialog(main).getWindow().getDecorView());
        // Counts are laid out as the number, then its label, then the next number.
        // "1\n<present>\n0\n" therefore ties the 1 to present and the following count to 0.
        assertTrue(shown, shown.contains("1\n" + main.getString(R.string.match_presence_present) + "\n0\n"));
        // each count's circle shows its state's colour around its mark: present green, reserve orange, absent red
        int[] slots = {R.id.include_status_count_1, R.id.include_status_count_2, R.id.include_status_count_3};
        int[] colours = {R.color.valid, R.color.alert, R.color.invalid};
        // Checks the three count slots in order against their colours, sampling each slot's
        // image_status with colourAt and the arguments given.
        for (int i = 0; i < 3; i++) {
            assertEquals(main.getColor(colours[i]), colourAt(shareDialog(main).findViewById(slots[i]).findViewById(R.id.image_status), false, .5f, .12f));
        }
        tap(shareDialog(main).findViewById(R.id.button_share));
        // Robolectric records the started chooser instead of launching it; getNextStartedActivity
        // takes it from that queue, or gives null if nothing was started.
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), send != null && android.content.Intent.ACTION_SEND.equals(send.getAction())
                && "image/*".equals(send.getType()) && send.getParcelableExtra(android.content.Intent.EXTRA_STREAM) != null);
    }

    /** The share bottom sheet that the page shows. */
    static android.app.Dialog shareDialog(NavigationActivity main) {
        // Returns the dialog of the first share fragment found, or null when none is added;
        // getDialog can itself be null before the dialog exists, which is why callers check for
        // null.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priverix.sportlinked.share.BaseShareDialogFragment) {
                return ((com.priverix.sportlinked.share.BaseShareDialogFragment) f).getDialog();
            }
        }
        return null;
    }
}
