/*
 * Base checkbox listener that logs every toggle to analytics before running the subclass's
 * handling. onCheckedChanged is final, so logging cannot be bypassed, and getToggleType supplies
 * the name logged.
 */
package com.priverix.sportlinked.analytics;

import android.widget.CompoundButton;

public abstract class AnalyticsCheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Logging runs first, so it is recorded even if the subclass handler throws.
        AnalyticsLogger.logPushNotificationChange(getToggleType(), isChecked);
        onCheckedChangedImpl(buttonView, isChecked);
    }

    public abstract void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked);

    public abstract String getToggleType();

}
