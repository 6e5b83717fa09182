/*
 * Receives Firebase push messages, turns them into system notifications and broadcasts local
 * intents inside the app. onMessageReceived passes the data map to showNotification, which sends
 * "live" messages to showLiveUpdate. Any other message becomes a notification unless silent is
 * "1", and a PUSH_RECEIVED broadcast follows for every type except UPDATEAPPROVAL. Both paths use
 * parseNotification to resolve the string resource named by loc-key, fill it with loc-args and
 * split it into a title and a body. On Android O and later, both paths create the "default"
 * channel before posting. A token refresh only broadcasts PUSH_ID_UPDATED.
 */
package com.priverix.sportlinked.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.service.MatchResultDetailsService;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.setup.SplashScreen;
import com.priverix.sportlinked.util.Util;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

public class PushIntentService extends FirebaseMessagingService {

    public static final Logger logger = Logger.getLogger(PushIntentService.class.getName());

    /**
     * This is the local broadcast action sent when Firebase issues a new token.
     */
    public static final String PUSH_ID_UPDATED = "PUSH_ID_UPDATED";

    /**
     * This value is the message type for live match updates and also the prefix of the per-match
     * broadcast action, as in "live" followed by the match id.
     */
    public static final String PUSH_LIVE = "live";

    /**
     * Callers run this only on Android O and later, where NotificationChannel exists. The
     * "default" id created here is the one every NotificationCompat.Builder in this class posts
     * to.
     */
    public final void createDefaultChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "default";
        String channelName = "default";
        String channelDescription = "default";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
        mChannel.setDescription(channelDescription);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Map<String, String> data = message.getData();
        // A JSONException is logged at SEVERE, and the message then produces nothing further.
        try {
            showNotification(data);
        } catch (JSONException e) {
            logger.log(Level.SEVERE, "", e);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new token itself is not put into the broadcast intent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(PUSH_ID_UPDATED));
    }

    /**
     * This holds the title and body that parseNotification splits out of the resolved text.
     */
    public static class NotificationText {
        public NotificationText(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String title;
        public String body;
    }

    public final NotificationText parseNotification(Map message) {
        // loc-key names a string resource, which Util.getStringResourceByName looks up at runtime.
        String loc_key = (String) message.get("loc-key");
        String[] args = null;
        if (message.containsKey("loc-args")) {
            String parameters = (String) message.get("loc-args");
            // The first two and last two characters are dropped before splitting on "::,::".
            // Example: ["A::,::B"] becomes A::,::B, then the two values A and B.
            String[] values = parameters.substring(2, parameters.length() - 2).split("::,::");
            args = values;
        }

        String text = Util.getStringResourceByName(this, loc_key);
        if (args != null) {
            // The arguments fill the resource's format placeholders in order.
            text = String.format(text, (Object[]) args);
        }
        String title;
        String body;
        // The text is split at the first ": ". Example: "Team X: Match starts" gives the title
        // "Team X" and the body "Match starts". Text without ": " gets the app name as title and
        // the whole text as body.
        if (text.contains(": ")) {
            title = text.split(": ", 2)[0];
        } else {
            title = getString(R.string.app_name);
        }
        if (text.contains(": ")) {
            body = text.split(": ", 2)[1];
        } else {
            body = text;
        }
        return new NotificationText(title, body);
    }

    public final void showLiveUpdate(Map data) {
        String id = (String) data.get("publicmatchid");
        // A live message without a publicmatchid is dropped entirely, with no broadcast and no
        // notification.
        if (id == null) {
            return;
        }

        // A final result clears the cached match details for this id, so the next details request
        // is not served from the cache.
        if ("final".equals(data.get("status"))) {
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getApplicationContext()), MatchResultDetailsService.class, id);
        }

        // The action includes the match id, so only receivers registered for this match get the
        // update; isFinal tells them whether the match has ended.
        Intent intent = new Intent(PUSH_LIVE + id);
        intent.putExtra("isFinal", "final".equals(data.get("status")));
        // if no one listens to this, we show a notification
        boolean result = LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // A notification is posted only when the message is not silent and no receiver took the
        // broadcast.
        if (!"1".equals(data.get("silent")) && !result) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.O) {
                createDefaultChannel();
            }

            Intent notificationIntent = new Intent(this, SplashScreen.class);
            notificationIntent.putExtra("detailskey", id);
            notificationIntent.putExtra("type", "MATCH_LIVE_UPDATE");


            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent contentIntent;
            if (sdkVersion >= Build.VERSION_CODES.M) {
                // The request code comes from the current time cast to int, so each notification
                // gets its own PendingIntent instead of updating an earlier one. FLAG_IMMUTABLE is
                // added only from Android M on.
                contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Any Throwable raised while parsing, building or posting is logged, so a bad live
            // message cannot escape the service.
            try {
                NotificationText notificationText = parseNotification(data);
                // A live notification has only a title, built from the parsed body through
                // notification_live_update; the parsed title is not used.
                Notification notification = new NotificationCompat.Builder(this, "default")
                        .setContentTitle(getString(R.string.notification_live_update, notificationText.body))
                        .setColor(getResources().getColor(R.color.primary))
                        .setSmallIcon(R.drawable.appicon)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification id also comes from the current time, so each update is shown as
                // a separate notification rather than replacing the previous one.
                mNotificationManager.notify((int) System.currentTimeMillis(), notification);
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "", e);
            }
        }
    }

    public final void showNotification(Map data) throws JSONException {
        // type may be null; the null check before equals keeps messages without a type on the
        // normal notification path.
        String type = (String) data.get("type");
        if (type != null && type.equals(PUSH_LIVE)) {
            showLiveUpdate(data);
            return;
        }

        if (!"1".equals(data.get("silent"))) {
            NotificationText text = parseNotification(data);
            String title = text.title;
            String body = text.body;

            Intent notificationIntent = new Intent(this, SplashScreen.class);

            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
            // replaces any existing task with the splash screen.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The details key and type extras are attached only when publicdetailskey is present;
            // otherwise the splash screen starts with no extras.
            if (data.get("publicdetailskey") != null) {
                notificationIntent.putExtra("detailskey", (String) data.get("publicdetailskey"));
                notificationIntent.putExtra("type", type);
            }

            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.O) {
                createDefaultChannel();
            }

            PendingIntent contentIntent;
            if (sdkVersion >= Build.VERSION_CODES.M) {
                contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Notification notification = new NotificationCompat.Builder(this, "default")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.appicon)
                    .setColor(getResources().getColor(R.color.primary))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build();

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify((int)System.currentTimeMillis(), notification);
        }
        // PUSH_RECEIVED is broadcast for silent messages too, but not for UPDATEAPPROVAL, and live
        // messages returned before reaching this point.
        if (!"UPDATEAPPROVAL".equals(type)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("PUSH_RECEIVED"));
        }
    }


}
