package com.priverix.sportlinked.analytics;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Logs a screen view for each tab the pager settles on; subclasses get scroll events through
 * onPageScrolledImpl.
 */
public abstract class AnalyticsViewPagerOnPageChangeListener extends ViewPager2.OnPageChangeCallback {

    // Keeping track of the last logged position prevents logging a screen view twice for the same tab
    public int lastLoggedPosition = -1;

    public abstract String getFragmentTag();

    public abstract String getFragmentTitle();

    public abstract @Nullable Context getFragmentContext();

    public abstract String getTabTitle(int position);

    public abstract void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Log a screen view only once the pager has settled on a new position
        if(positionOffset == 0 && positionOffsetPixels == 0 && position != lastLoggedPosition) {
            lastLoggedPosition = position;
            // The position is recorded before logging, so a view skipped for a missing context is
            // not retried for that tab.
            logScreenView(position);
        }

        onPageScrolledImpl(position, positionOffset, positionOffsetPixels);
    }

    public void logScreenView(int position) {
        // A null context means the fragment is detached, and then nothing is logged.
        if (getFragmentContext() != null) {
            AnalyticsLogger.logScreenView(
                    getFragmentTag(),
                    getFragmentTitle(),
                    getTabTitle(position)
            );
        }
    }
}
