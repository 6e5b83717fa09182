package com.priverix.sportlinked.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.setup.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Push messages: notifications that open the app, live updates, and the push token's registration. */
public class PushTest extends AppTest {

    /**
     * This key picks the notification text. Its loc-args are split on "::,::" and filled in by
     * position: "5 april" and "Kortland" give "You drive to Kortland on 5 april."
     */
    private static final String TEXT_KEY = "notification_transport_person_drive_date";

    @Test
    public void notificationTapOpensTheAppAtItsDetails() {
        List<String> received = listen("PUSH_RECEIVED");
        push(Map.of("type", "PROGRAMITEM_MATCH", "loc-key", TEXT_KEY, "loc-args", "[\"5 april::,::Kortland\"]",
                "publicdetailskey", "MD-9001"));

        Notification shown = onlyNotification();
        assertEquals("Sportlinked", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You drive to Kortland on 5 april.", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("MD-9001", tap.getStringExtra("detailskey"));
        assertEquals("PROGRAMITEM_MATCH", tap.getStringExtra("type"));
        // Each message that is not silenced sends exactly one PUSH_RECEIVED broadcast.
        assertEquals(1, received.size());
    }

    @Test
    public void silentAndApprovalMessagesShowNothingAndOnlyApprovalsStaySilentToScreens() {
        List<String> received = listen("PUSH_RECEIVED");
        push(Map.of("type", "PROGRAMITEM_MATCH", "silent", "1"));
        push(Map.of("type", "UPDATEAPPROVAL", "silent", "1"));
        assertTrue(notifications().isEmpty());
        // Two silent messages arrive, but only the match one is broadcast. The approval message
        // reaches no screen.
        assertEquals(1, received.size());
    }

    /** A live update goes to the open match when one listens; otherwise it becomes a notification. */
    @Test
    public void liveUpdateReachesTheOpenMatchElseANotification() {
        // The live action is "live" followed by the publicmatchid: "M-9001" gives "liveM-9001".
        List<String> live = listen("liveM-9001");
        Map<String, String> update = Map.of("type", "live", "publicmatchid", "M-9001", "status", "final", "loc-key", TEXT_KEY);
        push(update);
        assertEquals(1, live.size());
        assertTrue(notifications().isEmpty());

        // With no listener left, as when the match is closed, the same update must become a
        // notification.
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
        // The first registration is refused, so the token is not yet stored.
        backend.force("POST", "entity/common/memberportal/app/user/RegisterPush", 500, "{}");
        main.onTokenReceived("token-1");
        backend.awaitRequest("POST", "entity/common/memberportal/app/user/RegisterPush", 10000);
        // Lifts the refusal, so the second attempt with the same token succeeds.
        backend.clearForced();
        main.onTokenReceived("token-1");
        // pushId is stored only after a registration succeeds.
        waitUntil(() -> "token-1".equals(main.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("pushId", null)));
        main.onTokenReceived("token-1");
        // The third call, with the token already stored, sends nothing. That leaves the refused
        // attempt and the retry.
        assertEquals(2, backend.requests("POST", "entity/common/memberportal/app/user/RegisterPush").size());
        assertEquals("token-1", backend.requests("POST", "entity/common/memberportal/app/user/RegisterPush").get(1).query.get("PushId"));
    }

    /**
     * Each listen call replaces this receiver, so only the latest listener can be unregistered.
     */
    private BroadcastReceiver receiver;

    private List<String> listen(String action) {
        List<String> received = new ArrayList<>();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, new IntentFilter(action));
        return received;
    }

    private static void push(Map<String, String> data) {
        // A fresh service handles each message.
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").setData(data).build());
        // Runs the broadcasts and notifications posted to the main looper before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Notification onlyNotification() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
