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

    static final Map<String, String> TEAM_QUERY = MatchDetailsTest.TEAM_QUERY;

    NavigationActivity openManagerTab(String assemblyTime) {
        backend.putDocument(APP + "match/MatchTeamManagerInfo", TEAM_QUERY, null, "{\"PublicMatchId\": \"" + MATCH + "\","
                + " \"PublicTeamId\": \"" + TEAM + "\"" + (assemblyTime == null ? "" : ", \"AssemblyTime\": \"" + assemblyTime + "\"") + "}");
        NavigationActivity main = openTab(true, R.string.match_presence_teammanager_allcaps);
        waitUntil(() -> main.findViewById(R.id.cLayoutTime) != null && main.findViewById(R.id.cLayoutTime).hasOnClickListeners());
        return main;
    }

    @Test
    public void settingTheAssemblyTimeSavesIt() {
        NavigationActivity main = openManagerTab(null);
        waitForText(main, main.getString(R.string.no_assembly_time));
        tap(main.findViewById(R.id.cLayoutTime));
        AlertDialog dialog = (AlertDialog) latestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandInServer.Recorded put = sent("PUT", APP + "match/MatchTeamManagerInfo");
        // the picker starts one hour before kick-off (in the device's time zone); the screen shows what was saved
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("\"AssemblyTime\":\"(\\d\\d:\\d\\d):00\"").matcher(put.body);
        assertTrue(put.body, time.find());
        waitForText(main, time.group(1));
    }

    @Test
    public void refusedSaveKeepsTheScreenAndSaysSo() {
        NavigationActivity main = openManagerTab(null);
        backend.force("PUT", APP + "match/MatchTeamManagerInfo", 500, "{}");
        tap(main.findViewById(R.id.cLayoutTime));
        tap(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForText(main, main.getString(R.string.no_expected_result));
    }

    @Test
    public void sharesTheAssemblyTimeImage() {
        backend.putDocument(APP + "match/MatchFacility", MatchDetailsTest.MATCH_QUERY, null, "{\"FacilityId\": \"F-31\","
                + " \"FacilityName\": \"Sportpark Lindenveld\", \"Address\": \"Parklaan 4\", \"City\": \"Lindenveld\","
                + " \"AssemblyTime\": \"13:15:00\", \"HomeDressingRoom\": \"3\"}");
        NavigationActivity main = openManagerTab("13:15:00");
        tap(main.findViewById(R.id.cLayoutShare));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchDetailsTeamManagerShareFragment);
        waitUntil(() -> main.findViewById(R.id.layoutTime) != null);
        tap(main.findViewById(R.id.layoutTime));
        waitUntil(() -> shareDialog(main) != null && shareDialog(main).isShowing());
        String shown = texts(shareDialog(main).getWindow().getDecorView());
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
        assertTrue(shown, shown.contains("1\n" + main.getString(R.string.match_presence_present) + "\n0\n"));
        // each count's circle shows its state's colour around its mark: present green, reserve orange, absent red
        int[] slots = {R.id.include_status_count_1, R.id.include_status_count_2, R.id.include_status_count_3};
        int[] colours = {R.color.valid, R.color.alert, R.color.invalid};
        for (int i = 0; i < 3; i++) {
            assertEquals(main.getColor(colours[i]), colourAt(shareDialog(main).findViewById(slots[i]).findViewById(R.id.image_status), false, .5f, .12f));
        }
        tap(shareDialog(main).findViewById(R.id.button_share));
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), send != null && android.content.Intent.ACTION_SEND.equals(send.getAction())
                && "image/*".equals(send.getType()) && send.getParcelableExtra(android.content.Intent.EXTRA_STREAM) != null);
    }

    /** The colour drawn (by the whole view, or by its background alone) at this share of its width and height. */
    public static int colourAt(android.view.View view, boolean backgroundOnly, float x, float y) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        if (backgroundOnly) {
            view.getBackground().setBounds(0, 0, view.getWidth(), view.getHeight());
            view.getBackground().draw(new android.graphics.Canvas(bitmap));
        } else {
            view.draw(new android.graphics.Canvas(bitmap));
        }
        return bitmap.getPixel(Math.round(x * (view.getWidth() - 1)), Math.round(y * (view.getHeight() - 1)));
    }

    /** The contrast ratio (1 to 21, as WCAG counts it) of a text colour, laid over an opaque background, against that background. */
    public static double contrast(int text, int background) {
        float a = android.graphics.Color.alpha(text) / 255f;
        int shown = android.graphics.Color.rgb(Math.round(android.graphics.Color.red(text) * a + android.graphics.Color.red(background) * (1 - a)),
                Math.round(android.graphics.Color.green(text) * a + android.graphics.Color.green(background) * (1 - a)),
                Math.round(android.graphics.Color.blue(text) * a + android.graphics.Color.blue(background) * (1 - a)));
        double l1 = android.graphics.Color.luminance(shown) + .05, l2 = android.graphics.Color.luminance(background) + .05;
        return Math.max(l1, l2) / Math.min(l1, l2);
    }

    /** The share bottom sheet that the page shows. */
    static android.app.Dialog shareDialog(NavigationActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.priverix.sportlinked.share.BaseShareDialogFragment) {
                return ((com.priverix.sportlinked.share.BaseShareDialogFragment) f).getDialog();
            }
        }
        return null;
    }
}
