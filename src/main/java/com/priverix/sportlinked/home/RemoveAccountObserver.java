/*
 * Handles the server reply to deleting the account. The caller disables the delete row while the
 * request runs, and onBeforeCallback enables it again. On success the observer logs analytics,
 * clears local data, broadcasts a kill intent, then restarts at the splash screen and finishes the
 * given activity.
 */
package com.priverix.sportlinked.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.home.helper.LocalDataUtil;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.setup.SplashScreen;
import com.priverix.sportlinked.user.logic.User;

public class RemoveAccountObserver extends BaseObserver {

    private final MainPreferencesFragment.PreferenceFragment fragment;
    private final Preference preference;
    private final Activity activity;

    public RemoveAccountObserver(MainPreferencesFragment.PreferenceFragment fragment, Preference preference, Activity activity) {
        this.fragment = fragment;
        this.preference = preference;
        this.activity = activity;
    }

    @Override
    public void onDone(Object o) {
        onAccountRemoved((User) o);
    }

    @Override
    public Context getContextForObserver() {
        // Uses the activity captured when the delete was confirmed instead of asking the fragment
        // for it.
        return activity;
    }

    @Override
    public void onBeforeCallback() {
        preference.setEnabled(true);
    }

    public void onAccountRemoved(User user) {
        AnalyticsLogger.logRemoveAccountActivity();
        AnalyticsLogger.logRemoveAccountSuccess();
        LocalDataUtil.clearApplicationData(fragment.requireActivity(), false);
        // Sent with the global sendBroadcast rather than LocalBroadcastManager, so it reaches any
        // receiver registered for this action.
        activity.sendBroadcast(new Intent("com.priverix.sportlinked.KILL"));
        Intent intent = new Intent(activity, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        activity.finish();
    }

}
