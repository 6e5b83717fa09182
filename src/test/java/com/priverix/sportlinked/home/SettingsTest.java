/*
 * Tests the settings, pass, about and push settings screens reached through the navigation drawer,
 * with static helpers that other tests can call. openSettings serves a user beta document, logs
 * in, waits until the drawer lists the username and taps settings. tapRow and tapDrawer find a
 * clickable row by its label through the recursive row search and hand it to tapShown together
 * with a lambda giving the texts in view. The push settings tests check the own row's layout by
 * comparing view bounds, then save and check the PUT or a forced 500 error. The qualifier gives a
 * tall 400 by 1400 dp window.
 */
package com.priverix.sportlinked.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.about.AboutFragment;
import com.priverix.sportlinked.pushsettings.PushSettingsFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.StandInServer;

/** Jobs 10–11: the settings screen, reached from the drawer's profile settings button. */
@Config(qualifiers = "w400dp-h1400dp")
public class SettingsTest extends AppTest {
    /**
     * Path prefix of the user documents served below.
     */
    public static final String USER = "entity/common/memberportal/app/user/";

    /** Logs in and taps the settings button of the drawer's profile; waits for the user's entries. */
    public static NavigationActivity openSettings(StandInServer backend) {
        // Served before login so that the user's beta document reads as not activated.
        backend.putDocument(USER + "UserBeta", null, USERNAME, "{\"Activated\": false}");
        NavigationActivity main = login();
        // Waits until the drawer's texts include the username, so the user's data has arrived
        // before settings is tapped.
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(USERNAME));
        tap(drawer(main).findViewById(R.id.settings));
        waitForText(main, "My personal data");
        return main;
    }

    /** Taps the visible row (preference, list row or drawer item) that shows label as one of its texts. */
    public static void tapRow(NavigationActivity main, String label) {
        // Both lambdas search the whole window; the second gives all its texts.
        tapShown(() -> row(main.getWindow().getDecorView(), label), () -> texts(main.getWindow().getDecorView()));
    }

    /** Taps the drawer's row of that label once the drawer offers it. */
    public static void tapDrawer(NavigationActivity main, String label) {
        // The drawer is resolved once, and both lambdas look only inside it.
        View drawer = drawer(main);
        tapShown(() -> row(drawer, label), () -> texts(drawer));
    }

    private static View row(View view, String label) {
        // Invisible views and views without children yield null, so a hidden subtree is skipped
        // even when it holds the label.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The label must appear as a whole line of the child's texts: the added leading
            // newline lets the first text match, and the trailing newline keeps "Notification"
            // from matching "Notification settings".
            if (child.isClickable() && ("\n" + texts(child)).contains("\n" + label + "\n")) {
                return child;
            }
            // A clickable child that does not match is still searched, so a nested clickable row
            // can be found; the first match in child order wins.
            View found = row(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheUsersSettingsWithoutLanguage() {
        NavigationActivity main = openSettings(backend);
        String shown = waitForText(main, "Notification settings");
        // The generic error text must not appear among the entries.
        assertFalse(shown, shown.contains("Something went wrong. Try again later."));
        // Offered for the KBHB brand only.
        assertFalse(shown, shown.contains("Language"));
    }

    /** Job 16: the drawer's pass row opens the pass screen with a card per person (the own one asks without PersonId). */
    @Test
    public void digitalPassShowsTheCard() {
        // The pass is served for the query that excludes expired licenses, with a label and an
        // empty trainer license list.
        backend.putDocument(USER + "UserDigitalPass", Map.of("IncludeExpiredLicenses", "false"), USERNAME,
                "{\"DigitalPassLabel\": \"Speler 2025\", \"AccessCard\": false, \"DateOfBirth\": \"1990-04-02\", \"TrainerLicense\": []}");
        NavigationActivity main = login();
        tapDrawer(main, main.getString(R.string.drawer_digital_pass));
        // The pass screen is a separate activity, taken from next(main).
        Activity pass = next(main);
        String shown = waitForText(pass, "Speler 2025");
        // The person id must appear on the card alongside the label.
        assertTrue(shown, shown.contains("PXQ1234"));
        // The flip is only tapped; no assertion follows it.
        tap(pass.findViewById(R.id.flip_container));
    }

    /** Job 20: the drawer's about row shows help and feedback; help opens its page. */
    @Test
    public void aboutShowsHelpAndFeedback() {
        NavigationActivity main = login();
        tapDrawer(main, main.getString(R.string.about));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
        View about = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // The help and feedback section must be visible on the about screen.
        assertEquals(View.VISIBLE, about.findViewById(R.id.help_and_feedback).getVisibility());
        tap(about.findViewById(R.id.help));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InternalWebViewFragment);
    }

    /** A help page starts a download that no installed app opens: the page stays and says so. */
    @Test
    public void downloadNoAppOpensIsToldOnThePage() {
        NavigationActivity main = login();
        tapDrawer(main, main.getString(R.string.about));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
        tap(main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView().findViewById(R.id.help));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InternalWebViewFragment);
        WebView page = (WebView) main.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves a started intent, which here stands for no app that opens the file.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Calls the web view's download listener directly with a PDF mime type and a length of
        // 1000, as a page download would.
        shadowOf(page).getDownloadListener().onDownloadStart("https://example.org/rules.pdf", "", "", "application/pdf", 1000);
        waitForText(main, main.getString(R.string.no_app));
        // After the message, the web page is still the shown fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InternalWebViewFragment);
    }

    /** Job 17: my push settings: the own row opens its toggles; save sends them to the backend. */
    private NavigationActivity openMyPushSettings() {
        // A single user-level setting with a value of true; the empty person and team lists leave
        // only the own row.
        backend.putDocument(USER + "UserPushSettings", null, USERNAME, "{\"UserPushSetting\": ["
                + "{\"Name\": \"MATCH_CHANGE\", \"Title\": \"Match changes\", \"Description\": \"Time or place changed\", \"Value\": true}],"
                + "\"PersonPushSettings\": [], \"TeamPushSettings\": []}");
        NavigationActivity main = openSettings(backend);
        tapRow(main, "Notification settings");
        // The own row reads as one row: picture, first and last name whole, then "On ▸" at its end, beside them.
        waitUntil(() -> find(main.getWindow().getDecorView(), "Sam") != null);
        android.widget.TextView first = (android.widget.TextView) find(main.getWindow().getDecorView(), "Sam");
        // listRow gives the row holding the first-name view; the image, last name and status are
        // then looked up within that row.
        View own = listRow(first), image = own.findViewById(R.id.image);
        android.widget.TextView last = own.findViewById(R.id.last_name), status = own.findViewById(R.id.status);
        assertTrue(first.getWidth() + "px, " + last.getWidth() + "px", first.getWidth() > 0 && first.getLayout().getEllipsisCount(0) == 0
                && last.getWidth() > 0 && last.getLayout().getEllipsisCount(0) == 0);
        assertTrue("picture left of the name", leftOf(image, first) && inOneRow(first, last));
        // Index 1 of onScreen is the vertical position. The status's top lies above the image's
        // bottom and the image's top lies above the status's bottom, so the two overlap
        // vertically.
        assertTrue(status.getText() + " beside the name", leftOf(last, status)
                && onScreen(status)[1] < onScreen(image)[1] + image.getHeight() && onScreen(image)[1] < onScreen(status)[1] + status.getHeight());
        // Tapping the own row opens its toggles.
        tapRow(main, "Sam");
        waitForText(main, "Match changes");
        return main;
    }

    @Test
    public void pushSettingsAreSaved() throws InterruptedException {
        NavigationActivity main = openMyPushSettings();
        // Unticks the only setting, served as true, so the PUT must carry false.
        tap(main.findViewById(R.id.pushsetting_checkbox));
        tap(main.findViewById(R.id.pushsettings_save));
        // Waits up to 10 s; the result can be null, so one assertion checks both null and the
        // body, with the request as its message.
        StandInServer.Recorded put = backend.awaitRequest("PUT", USER + "UserPushSettings", 10000);
        assertTrue(String.valueOf(put), put != null && put.body.contains("\"Value\":false"));
    }

    @Test
    public void refusedPushSettingsSaveShowsAnError() {
        NavigationActivity main = openMyPushSettings();
        // Forced only after the settings have opened, so loading them still succeeds and just the
        // save is refused.
        backend.force("PUT", USER + "UserPushSettings", 500, "{}");
        tap(main.findViewById(R.id.pushsettings_save));
        waitForText(main, main.getString(R.string.no_expected_result));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PushSettingsFragment);
    }
}
