package com.priverix.sportlinked.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.helper.DeepLink;
import com.priverix.sportlinked.pushsettings.UserPushSettingsFragment;
import com.priverix.sportlinked.setup.ChooseLinkActivity;
import com.priverix.sportlinked.setup.LoginActivity;
import com.priverix.sportlinked.setup.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.StandInServer;

import static com.priverix.sportlinked.setup.AccountTest.tapText;
import static com.priverix.sportlinked.setup.AccountTest.waitForDialog;

/**
 * The account rows of the settings, reached through the settings button of the drawer's profile:
 * switch account, log out, remove account.
 */
public class AccountSettingsTest extends AppTest {

    /**
     * Opens the settings and returns once its rows can be tapped. The username in the drawer shows
     * that the user has loaded, and "Log off" shows that the settings are on screen.
     */
    public static NavigationActivity settings(StandInServer backend) {
        // Serves this user's UserBeta document, not activated, so that the settings have a reply
        // for it.
        backend.putDocument("entity/common/memberportal/app/user/UserBeta", null, USERNAME, "{\"Activated\": false}");
        NavigationActivity main = login();
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(USERNAME));
        tap(drawer(main).findViewById(R.id.settings));
        waitForText(main, "Log off");
        // The rows act once the user has loaded and the progress dialog is gone.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    @Test
    public void switchesAccount() {
        NavigationActivity main = settings(backend);
        tapText(main, "Change account");

        // Peeking leaves the started intent in the queue, so the activity chain below can still
        // follow it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(USERNAME, intent.getStringExtra("username"));
        // The token is kept, so the login screen goes straight on to choosing the person.
        Activity choose = next(next(next(main)));
        assertTrue(choose instanceof ChooseLinkActivity);
        waitForText(choose, "Dijkhoven");
    }

    @Test
    public void logsOut() throws InterruptedException {
        NavigationActivity main = settings(backend);
        tapText(main, "Log off");

        // Logging off first deletes the push registration; waits up to 5000 ms for that call.
        assertNotNull(backend.awaitRequest("DELETE", "entity/common/memberportal/app/user/RegisterPush", 5000));
        Activity splash = next(main);
        assertTrue(splash instanceof SplashScreen);
        // The token is removed from the GLOBAL preferences, not only left unused.
        assertFalse(main.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).contains("token"));
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void removesTheAccount() throws InterruptedException {
        NavigationActivity main = settings(backend);
        tapText(main, "Delete account");
        waitForDialog(main.getString(R.string.delete_account_message_areyousure));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Activity splash = next(main);
        // A wait of 0 means the DELETE must already be recorded by the time the splash screen has
        // started.
        assertNotNull(backend.awaitRequest("DELETE", "entity/common/memberportal/app/user/User", 0));
        assertTrue(main.isFinishing());
        // no token is kept: the launcher leads to the login screen
        assertTrue(next(splash) instanceof LoginActivity);
    }

    /** Job 1: a link into the settings opens the screen that it names. */
    @Test
    public void notificationSettingsLinkOpensThem() {
        login();
        // The link type travels as an extra on the launcher's intent, the same way a link from
        // outside would arrive.
        Intent link = new Intent().putExtra(DeepLink.TYPE_PARAM_NAME, DeepLink.DEEP_LINK_TYPE_PUSH_NOTIFICATIONS);
        NavigationActivity main = next(Robolectric.buildActivity(SplashScreen.class, link).setup().get());
        waitUntil(() -> shown(main) instanceof UserPushSettingsFragment);
    }

    /** Jobs 2 and 8: the backend refuses the token and its renewal: the next call leads to the login screen. */
    @Test
    public void refusedRenewalEndsOnTheLoginScreen() {
        NavigationActivity main = settings(backend);
        // Both the token and its renewal must fail. Expired tokens alone would just be renewed, so
        // the refresh POST is also forced to 400 invalid_grant.
        backend.expireTokens();
        backend.force("POST", "oauth/token", 400, "{\"error\": \"invalid_grant\"}");
        tapText(main, "My personal data");
        // The first call after the refused renewal ends in the generic error, still on the
        // settings.
        waitForText(main, main.getString(R.string.no_expected_result));
        // the token is gone: back on the settings, the next call (my personal data again) leads to the login screen
        main.onBackPressed();
        tapText(main, "My personal data");
        assertTrue(next(next(main)) instanceof LoginActivity);
    }
}
