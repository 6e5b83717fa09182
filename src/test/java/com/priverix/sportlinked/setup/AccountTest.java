/*
 * Drives the launcher's account flows through the real screens against the recording test backend,
 * then checks what the backend received and whether a login token was stored. Each test first puts
 * the documents its screens read on the backend, keyed by username, because the screens load them
 * as soon as they open. The test then types, taps and follows started activities with next(). The
 * static helpers (loginScreen, submit, waitForDialog, hasStoredToken, tapText) are package or
 * public members, so other tests can reuse them.
 */
package com.priverix.sportlinked.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.AccountSettingsTest;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.StandInServer;

/**
 * The account jobs from the launcher: login errors, a new password, a new account, guest, linking
 * a person (through registration), an expired token. StartAppTest covers start and login.
 */
public class AccountTest extends AppTest {
    /**
     * The user document is stored per account. The registration flow later sends a PUT to this
     * same path, which is how linking a person is checked.
     */
    static final String USER_PATH = "entity/common/memberportal/app/user/User";
    /**
     * Used both to seed the personal data and to find the PUT and GET requests for it.
     */
    static final String PERSONAL_DATA = "entity/common/memberportal/app/user/UserPersonalData";

    /** The personal data screen reads the country codes and the linked person's data. */
    void seedPersonalData(String personId, String firstName) {
        // The country list holds only NL, which matches the address's CountryCode in the personal
        // data below.
        backend.putDocument("entity/common/memberportal/app/address/CountryCodes", Map.of(), USERNAME,
                "{\"CountryCode\":[{\"CountryCode\":\"NL\",\"Country\":\"Nederland\"}]}");
        // personId and firstName are pasted straight into the JSON, so they must contain no quote
        // or backslash.
        backend.putDocument(PERSONAL_DATA, Map.of(), USERNAME, "{\"PrivacyLevelOwnerSet\":true,\"MemberChangeAllowed\":true,\"Minor\":false,\"Person\":{\"PersonId\":\"" + personId + "\",\"FirstName\":\"" + firstName
                + "\",\"LastName\":\"Dijkhoven\",\"Gender\":\"Male\",\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\"},"
                + "\"Address\":{\"CountryCode\":\"NL\"},\"Communication\":{},\"Consents\":{}}");
    }

    /** The login screen, as the launcher opens it without a stored token. */
    static Activity loginScreen() {
        // next() returns the activity that the launcher started. With no token stored, that is the
        // login screen.
        return next(launch());
    }

    /**
     * Returns the same login activity rather than the next one, so callers can pass it to next()
     * or check dialogs on it. button may be R.id.login or R.id.create_account.
     */
    static Activity submit(Activity login, int button, String username, String password) {
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        tap(login, button);
        return login;
    }

    /** Waits until the dialog on top shows the text. */
    public static void waitForDialog(String text) {
        // The dialog must exist and be showing before its texts are read. A dismissed earlier
        // dialog therefore does not satisfy the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    static boolean hasStoredToken(Activity activity) {
        // Only the presence of the "token" key in the private GLOBAL preferences is checked, not
        // its value.
        return activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).contains("token");
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    public static void tapText(Activity activity, String text) {
        tapShown(() -> {
            View view = containing(activity.getWindow().getDecorView(), text);
            // Climbs from the view showing the text to the first clickable ancestor. The climb
            // ends with null once the parent is no longer a View, so text with no clickable row
            // above it yields nothing to tap.
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }, () -> texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNoToken() throws InterruptedException {
        Activity login = submit(loginScreen(), R.id.login, USERNAME, "wrong");

        waitForDialog(login.getString(R.string.login_failed));
        assertFalse(hasStoredToken(login));
        // Waits up to 5000 ms for the failed-login report, which must name the username.
        StandInServer.Recorded failed = backend.awaitRequest("POST", "entity/common/memberportal/app/registration/FailedLogin", 5000);
        assertNotNull(failed);
        assertTrue(failed.body.contains(USERNAME));
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void requestsANewPassword() throws InterruptedException {
        Activity login = loginScreen();
        type(login, R.id.username, USERNAME);
        tap(login, R.id.forgot_password);

        waitForDialog(login.getString(R.string.new_password_requested));
        // A wait of 0 ms: the request is expected to be recorded already once the confirmation
        // dialog shows.
        assertTrue(backend.awaitRequest("POST", "entity/common/memberportal/app/registration/RequestNewPassword", 0).body.contains(USERNAME));
    }

    /** A new account without persons to link goes on to the guest screen, logged in. */
    @Test
    public void createsAnAccountAndLogsIn() throws InterruptedException {
        // The stand-in keeps no accounts from Account documents: the new login is added as the backend would.
        backend.addAccount("new@example.org", "secret12");
        // A Guest account with empty Person and ClubPerson lists has no person to link, which
        // routes the app to the guest screen.
        backend.putDocument(USER_PATH, Map.of(), "new@example.org",
                "{\"AccountType\":\"Guest\",\"PublicUserId\":\"U-NEW\",\"Username\":\"new@example.org\",\"Permissions\":{},"
                        + "\"Person\":[],\"ClubPerson\":[],\"UserChildren\":{\"Person\":[],\"ClubPerson\":[]}}");
        // create_account sends the registration, then logs in with the same credentials.
        Activity login = submit(loginScreen(), R.id.create_account, "new@example.org", "secret12");

        Activity guest = next(login);
        assertTrue(guest instanceof GuestActivity);
        // Both the Account and the AddApplication POST must carry the new username.
        assertTrue(backend.awaitRequest("POST", "entity/common/memberportal/app/registration/Account", 0).body.contains("new@example.org"));
        assertTrue(backend.awaitRequest("POST", "entity/common/memberportal/app/registration/AddApplication", 0).body.contains("new@example.org"));
        assertTrue(hasStoredToken(guest));
    }

    @Test
    public void continuesAsGuest() {
        // Registers the login so the backend accepts these credentials.
        backend.addAccount("guest@example.org", "guest123");
        backend.putDocument(USER_PATH, Map.of(), "guest@example.org",
                "{\"AccountType\":\"Guest\",\"PublicUserId\":\"U-GUEST\",\"Username\":\"guest@example.org\",\"Permissions\":{},"
                        + "\"Person\":[],\"ClubPerson\":[],\"UserChildren\":{\"Person\":[],\"ClubPerson\":[]}}");
        Activity guest = next(submit(loginScreen(), R.id.login, "guest@example.org", "guest123"));
        assertTrue(guest instanceof GuestActivity);
        // The title is matched in upper case, using the default locale's toUpperCase.
        waitForText(guest, guest.getString(R.string.guest_title).toUpperCase());
        tap(guest, R.id.next);

        // Tapping next starts one activity and that one starts the main screen, so next() is
        // followed twice.
        Activity main = next(next(guest));
        assertTrue(main instanceof NavigationActivity);
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains("guest@example.org"));
    }

    /** Two persons and none linked yet: choose one, check the personal data, then the main screen. */
    @Test
    public void linksAPersonThroughRegistration() throws InterruptedException {
        // Two persons and no ClubPerson, so nothing is linked yet and the app asks which person to
        // link.
        backend.putDocument(USER_PATH, Map.of(), USERNAME,
                "{\"AccountType\":\"Person\",\"PublicUserId\":\"U-DEMO-0001\",\"Username\":\"" + USERNAME + "\",\"Permissions\":{},"
                        + "\"Person\":[{\"PersonId\":\"PXQ1234\",\"FirstName\":\"Sam\",\"LastName\":\"Dijkhoven\",\"Gender\":\"Male\",\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\"},"
                        + "{\"PersonId\":\"PXQ5678\",\"FirstName\":\"Noor\",\"LastName\":\"Dijkhoven\",\"Gender\":\"Female\",\"PrivacyLevel\":\"NORMAL\",\"RelationType\":\"KERNELMEMBER\"}],"
                        + "\"ClubPerson\":[],\"UserChildren\":{\"Person\":[],\"ClubPerson\":[]}}");
        seedPersonalData("PXQ5678", "Noor");
        // After login, one intermediate activity opens before the choose screen.
        Activity choose = next(next(submit(loginScreen(), R.id.login, USERNAME, PASSWORD)));
        assertTrue(choose instanceof ChooseLinkActivity);
        tapText(choose, "Noor");

        Activity registration = next(choose);
        assertTrue(registration instanceof RegistrationActivity);
        // The chosen person's id, PXQ5678 (Noor), is sent back on the user document.
        assertTrue(backend.awaitRequest("PUT", USER_PATH, 0).body.contains("\"PersonId\":\"PXQ5678\""));
        // Save becomes enabled once the registration screen has its data. Tapping it earlier would
        // do nothing.
        waitUntil(() -> registration.findViewById(R.id.save) != null && registration.findViewById(R.id.save).isEnabled());
        tap(registration, R.id.save);

        Activity main = next(next(registration));
        assertTrue(main instanceof NavigationActivity);
        // Saving the registration stores the personal data with a PUT.
        assertNotNull(backend.awaitRequest("PUT", PERSONAL_DATA, 0));
    }

    /** The server refuses the access token: the next call renews it with the refresh token and goes through. */
    @Test
    public void renewsARefusedToken() {
        seedPersonalData("PXQ1234", "Sam");
        // Opens the settings screen already logged in, through AccountSettingsTest.
        NavigationActivity main = AccountSettingsTest.settings(backend);
        // The requests are cleared after expiring the tokens. As a result, the first oauth/token
        // POST recorded below is the renewal, not the original login.
        backend.expireTokens();
        backend.clearRequests();
        tapText(main, "My personal data");

        waitUntil(() -> main.findViewById(R.id.first_name) != null
                && "Sam".equals(((TextView) main.findViewById(R.id.first_name)).getText().toString()));
        assertTrue(backend.requests("POST", "oauth/token").get(0).body.contains("grant_type=refresh_token"));
        // The retried GET must be made as the logged-in user.
        assertTrue(backend.requests("GET", PERSONAL_DATA).stream().anyMatch(r -> USERNAME.equals(r.account)));
    }
}
