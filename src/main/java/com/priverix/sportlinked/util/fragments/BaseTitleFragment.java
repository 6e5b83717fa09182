/*
 * Logs a screen view when the fragment starts, under its class's simple name, unless analytics are
 * off or the fragment or its parent implements HasSections.
 */
package com.priverix.sportlinked.util.fragments;

import android.text.TextUtils;

import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.home.HomeFragment;

public abstract class BaseTitleFragment extends BaseFragment {

    public abstract int getTitle();

    @Override
    public void onStart() {
        if (noAnalytics) {
            super.onStart();
        } else if (!(this instanceof HasSections) && (getParentFragment() == null || !(getParentFragment() instanceof HasSections))) {
            String title;
            if (this instanceof HomeFragment) {
                title = "HOME";
            } else if (getTitle() != 0) {
                title = getString(getTitle());
            } else {
                title = getDynamicTitle();
            }
            if (!TextUtils.isEmpty(title)) {
                AnalyticsLogger.logScreenView(this.getClass().getSimpleName(), title, null);
            }
            super.onStart();
        } else {
            super.onStart();
        }
    }

    public String getDynamicTitle() {
        return null;
    }

}
