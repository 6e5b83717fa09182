/*
 * Base listener for toggle buttons: each check change is first logged through
 * AnalyticsLogger.logUsingToggles with the subclass's screen, tab and toggle titles, then handed
 * to onCheckedChangedImpl.
 */
package com.priverix.sportlinked.analytics;

import android.widget.CompoundButton;

public abstract class AnalyticsToggleButtonChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Final, so a subclass cannot skip the analytics call; logging always runs before the
     * subclass's handler.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AnalyticsLogger.logUsingToggles(
                getScreenName(),
                getViewPagerName(),
                getToggleTitle(),
                isChecked
        );

        onCheckedChangedImpl(buttonView, isChecked);
    }

    public abstract String getScreenName();

    public abstract String getViewPagerName();

    public abstract String getToggleTitle();

    public abstract void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked);
}
