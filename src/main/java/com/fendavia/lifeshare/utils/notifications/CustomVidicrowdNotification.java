/*
 * Base for the app's notifications: it keeps one notification id seeded from the clock and
 * registers a high-importance notification channel that subclasses then build their notifications
 * on.
 */
package com.fendavia.lifeshare.utils.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public abstract class CustomVidicrowdNotification {
    /**
     * Seconds since the epoch, cast to int, so ids taken at different seconds differ; the field is
     * static and shared by every subclass.
     */
    public static int lastNotificationId = (int)(System.currentTimeMillis() / 1000L);

    // Returns the current id, first replacing it with one based on the current time when reset is set.
    public static int getNewNotificationId(boolean reset) {
        if(reset) {
            lastNotificationId = (int)(System.currentTimeMillis() / 1000L);
        }

        return lastNotificationId;
    }

    public void init(Context context, String channelId) {
        // Notification channels exist only from Android O on, so on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextWrapper contextWrapper = new ContextWrapper(context);
            NotificationManager notificationManager = (NotificationManager) contextWrapper.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel androidChannel = new NotificationChannel(channelId, "Vidicrowd Uploader", NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(androidChannel);
        }
    }
}
