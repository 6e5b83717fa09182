/*
 * Robolectric tests for incoming push messages and push setup. push builds a RemoteMessage from a
 * data map, hands it to a freshly set-up PushIntentService and idles the main looper. The tests
 * then read the posted notifications through the shadow NotificationManager, and the local
 * broadcasts caught by listen. listen keeps its receiver in a field so that a test can unregister
 * it partway through. The remaining tests drive the logged-in NavigationActivity: registering a
 * push token with the backend, and offering an update for a too-old Play services that install
 * sets up as a signed system package.
 */
package com.priverix.sportlinked.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.setup.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Push messages: notifications that open the app, live updates, and the push token's registration. */
public class PushTest extends AppTest {

    /**
     * Localised text key sent with the messages; the parts of loc-args, 5 april and Kortland,
     * appear in the notification text checked below.
     */
    private static final String TEXT_KEY = "notification_transport_person_drive_date";

    @Test
    public void notificationTapOpensTheAppAtItsDetails() {
        // Registered before the push, so the PUSH_RECEIVED broadcast sent while the message is
        // handled is caught; each broadcast adds its action to the list.
        List<String> received = listen("PUSH_RECEIVED");
        push(Map.of("type", "PROGRAMITEM_MATCH", "loc-key", TEXT_KEY, "loc-args", "[\"5 april::,::Kortland\"]",
                "publicdetailskey", "MD-9001"));

        // onlyNotification fails unless exactly one notification was posted.
        Notification shown = onlyNotification();
        assertEquals("Sportlinked", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You drive to Kortland on 5 april.", shown.extras.getString(Notification.EXTRA_TEXT));
        // The tap target is the intent saved in the notification's PendingIntent; it opens
        // SplashScreen with the publicdetailskey value as detailskey and the type unchanged.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("MD-9001", tap.getStringExtra("detailskey"));
        assertEquals("PROGRAMITEM_MATCH", tap.getStringExtra("type"));
        // Besides the notification, exactly one PUSH_RECEIVED broadcast went out.
        assertEquals(1, received.size());
    }

    @Test
    public void silentAndApprovalMessagesShowNothingAndOnlyApprovalsStaySilentToScreens() {
        List<String> received = listen("PUSH_RECEIVED");
        push(Map.of("type", "PROGRAMITEM_MATCH", "silent", "1"));
        push(Map.of("type", "UPDATEAPPROVAL", "silent", "1"));
        // Neither silent message posts a notification.
        assertTrue(notifications().isEmpty());
        // One broadcast for two messages: by the test's name, the match message reaches screens
        // and the approval does not.
        assertEquals(1, received.size());
    }

    /** A live update goes to the open match when one listens; otherwise it becomes a notification. */
    @Test
    public void liveUpdateReachesTheOpenMatchElseANotification() {
        // The listened action, liveM-9001, pairs the type live with the update's publicmatchid.
        List<String> live = listen("liveM-9001");
        Map<String, String> update = Map.of("type", "live", "publicmatchid", "M-9001", "status", "final", "loc-key", TEXT_KEY);
        push(update);
        // With a listener registered, the update arrives as one broadcast and no notification is
        // posted.
        assertEquals(1, live.size());
        assertTrue(notifications().isEmpty());

        // With the receiver from listen removed, nothing listens, so the same update now becomes a
        // notification whose tap opens the match as MATCH_LIVE_UPDATE.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        push(update);
        Intent tap = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals("M-9001", tap.getStringExtra("detailskey"));
        assertEquals("MATCH_LIVE_UPDATE", tap.getStringExtra("type"));
    }

    /** The token Firebase hands the app is registered once; a refused registration is tried again. */
    @Test
    public void pushTokenIsRegisteredAtTheBackend() throws InterruptedException {
        NavigationActivity main = login();
        // The first registration is forced to fail with 500; awaitRequest confirms that it was
        // sent before the forcing is cleared.
        backend.force("POST", "entity/common/memberportal/app/user/RegisterPush", 500, "{}");
        main.onTokenReceived("token-1");
        backend.awaitRequest("POST", "entity/common/memberportal/app/user/RegisterPush", 10000);
        backend.clearForced();
        // Sent again once the failure is cleared; success is detected by the token being stored as
        // pushId in the GLOBAL preferences.
        main.onTokenReceived("token-1");
        waitUntil(() -> "token-1".equals(main.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("pushId", null)));
        // A third call with the stored token sends nothing, so the backend holds two POSTs, the
        // refused one and the accepted one, and the second carries PushId token-1.
        main.onTokenReceived("token-1");
        assertEquals(2, backend.requests("POST", "entity/common/memberportal/app/user/RegisterPush").size());
        assertEquals("token-1", backend.requests("POST", "entity/common/memberportal/app/user/RegisterPush").get(1).query.get("PushId"));
    }

    /**
     * Play services on the device is too old: the main screen offers its update, started for a result;
     * when the Play Store reports back the app checks again, and offers the update again while it is still too old.
     */
    @Test
    public void playServicesUpdateReportsBackAndIsCheckedAgain() throws IOException {
        // Strips the PEM header and footer lines, so the MIME decoder yields the raw certificate
        // bytes used to sign both packages.
        byte[] google = Base64.getMimeDecoder().decode(Files.readString(Path.of("src/test/resources/push/google-android-cert.pem"))
                .replaceAll("-----[A-Z ]+-----", ""));
        // The Play Store and Play services are installed as signed system apps; the test expects
        // Play services at version code 11000000 to count as too old.
        install("com.android.vending", 83000000, google);
        install("com.google.android.gms", 11000000, google);
        NavigationActivity main = login();
        AlertDialog offer = playServicesDialog();
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !offer.isShowing());
        // The update must be started for a result towards the Play Store package, with request
        // code 10071007.
        ShadowActivity.IntentForResult update = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.vending", update.intent.getPackage());
        assertEquals(10071007, update.requestCode);
        // Reporting RESULT_OK back makes the app check again; the version is unchanged, so a new
        // dialog must appear instead of the first one.
        shadowOf(main).receiveResult(update.intent, Activity.RESULT_OK, null);
        assertNotSame(offer, playServicesDialog());
    }

    /** A system app signed with the given certificate. */
    private static void install(String packageName, long versionCode, byte[] certificate) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.setLongVersionCode(versionCode);
        // A single signature built from the certificate bytes.
        app.signatures = new Signature[] {new Signature(certificate)};
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // Registered with Robolectric's shadow PackageManager, so the app's package lookups find
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private static AlertDialog playServicesDialog() {
        // Waits until the newest dialog is a showing AlertDialog whose window contains the update
        // text, then returns that dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Update Google Play services"));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Receiver from the latest listen call; each call overwrites it, and the live-update test
     * unregisters it through this field.
     */
    private BroadcastReceiver receiver;

    private List<String> listen(String action) {
        List<String> received = new ArrayList<>();
        // Adds the action of each matching broadcast to the list returned to the caller.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent within the app through it
        // are caught.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, new IntentFilter(action));
        return received;
    }

    private static void push(Map<String, String> data) {
        // A new service instance per message, created through its lifecycle by Robolectric.
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        // Only the data payload is set; the tests pass everything, from type to loc-key, as data
        // keys.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").setData(data).build());
        // LocalBroadcastManager delivers through the main looper, so idling it runs the queued
        // broadcasts before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<Notification> notifications() {
        // Every notification currently posted, as recorded by Robolectric's shadow
        // NotificationManager.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Notification onlyNotification() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
