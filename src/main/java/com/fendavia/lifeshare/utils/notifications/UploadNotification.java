/*
 * Builds an upload progress notification on a channel that the base class registers, and keeps the
 * builder so later calls can rebuild the notification with a new percentage.
 */
package com.fendavia.lifeshare.utils.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class UploadNotification extends CustomVidicrowdNotification {
    public NotificationCompat.Builder builder;
    public Notification notification;

    public UploadNotification(Context context, String channelId) {
        // Runs first so the channel is registered before a notification is built for it.
        init(context, channelId);

        // Progress uses a 0-to-100 scale starting at 0, and onlyAlertOnce stops later updates from
        // alerting again.
        this.builder = new NotificationCompat.Builder(context, channelId)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("Sportlink Video")
                .setContentText("Uploading video")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setProgress(100, 0, false)
                .setChannelId(channelId);

        this.notification = builder.build();
    }

    /**
     * Changes the shared builder, so later builds keep this value; for example 42 shows the bar 42
     * percent full, while the stored notification keeps its initial zero progress.
     */
    public Notification getUpdatedNotification(int notificationProgress) {
        builder.setProgress(100, notificationProgress, false);

        return builder.build();
    }

    public Notification getNotification() {
        return notification;
    }
}
