/*
 * Handles the reply to removing this device's push registration on logout. The caller shows a
 * progress dialog and passes it in; onBeforeCallback dismisses it, wipes local app data, restarts
 * the app at the splash screen, finishes the settings activity and then logs the logout. The
 * success callback onPushRemoved is empty, so all of the teardown lives in onBeforeCallback.
 */
package com.priverix.sportlinked.home;

import android.content.Context;
import android.content.Intent;

import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.home.helper.LocalDataUtil;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.setup.SplashScreen;
import com.priverix.sportlinked.user.logic.RegisterPush;
import com.priverix.sportlinked.util.ui.ProgressDialog;

public class LogoutObserver extends BaseObserver {

    private final MainPreferencesFragment.PreferenceFragment fragment;
    private final ProgressDialog progressDialog;

    public LogoutObserver(MainPreferencesFragment.PreferenceFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onDone(Object o) {
        onPushRemoved((RegisterPush) o);
    }

    @Override
    public Context getContextForObserver() {
        return fragment.requireContext();
    }

    @Override
    public void onBeforeCallback() {
        progressDialog.dismiss();
        // Passes false here, as delete account does; switch account passes true to keep the token.
        LocalDataUtil.clearApplicationData(fragment.requireActivity(), false);
        // CLEAR_TOP together with finishing the current activity drops the settings screen, so
        // Back cannot return to the signed-out session.
        Intent intent = new Intent(fragment.requireActivity(), SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        fragment.requireActivity().finish();
        AnalyticsLogger.logAccountLogoutActivity();
        AnalyticsLogger.logAccountLogoutSuccess();
    }

    @Override
    public boolean onOtherError(Throwable throwable) {
        return false;
    }

    public void onPushRemoved(RegisterPush registerPush) {
    }

}
