/*
 * Plain holder for a message to show the user: a title and optional message meant to be localized,
 * a severity level and the activity that shows it.
 */
package com.fendavia.lifeshare.utils.notifications;

import android.app.Activity;

public class UINotification {
    public enum Level { success, info, warning, error }

    public String localizableTitle;
    public String localizableMessage;
    public Level level;
    public Activity activity;

    public UINotification() { }

    public UINotification(String localizableTitle, String localizableMessage, Level level, Activity activity) {
        this.localizableTitle = localizableTitle;
        this.localizableMessage = localizableMessage;
        this.level = level;
        this.activity = activity;
    }

    public UINotification(String localizableTitle, Level level, Activity activity) {
        this(localizableTitle, null, level, activity);
    }

    /**
     * Makes an error-level notice whose message is the throwable's localized message; error must
     * not be null, or this throws NullPointerException.
     */
    public UINotification(String localizableTitle, Throwable error, Activity activity) {
        this(localizableTitle, error.getLocalizedMessage(), Level.error, activity);
    }
}
