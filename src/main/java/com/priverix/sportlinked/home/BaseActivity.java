/*
 * Keeps the device's Firebase push token registered with the server for activities that extend
 * this class. On creation it checks Google Play Services: if they are available it fetches the
 * token, otherwise it offers a resolution dialog or closes the activity, and a successful
 * resolution comes back through onActivityResult to retry. A fetched token is sent only when it
 * differs from the one saved under "pushId" in the "GLOBAL" preferences, and that saved value is
 * written only after the server answers through onDone. A local "PUSH_ID_UPDATED" broadcast,
 * listened for from onCreate to onDestroy, triggers a fresh fetch.
 */
package com.priverix.sportlinked.home;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.logic.RegisterPush;
import com.priverix.sportlinked.user.service.RegisterPushService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BaseActivity extends com.priverix.sportlinked.util.BaseActivity {

    public static final Logger LOGGER = Logger.getLogger(BaseActivity.class.getName());

    /**
     * Registered in onCreate and unregistered in onDestroy, so the activity refetches its token on
     * a local "PUSH_ID_UPDATED" broadcast only while it exists.
     */
    public final BroadcastReceiver pushIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handlePushUpdate(BaseActivity.this);
        }
    };

    /**
     * Static entry point used by the receiver; it only starts a new token fetch on the given
     * activity.
     */
    public static void handlePushUpdate(BaseActivity baseActivity) {
        baseActivity.fetchPushToken();
    }

    /**
     * Returns true only when Play Services report SUCCESS. On a user-resolvable error it shows a
     * dialog whose button starts the resolution; on any other error it finishes the activity. Both
     * failure paths return false, so callers skip the token fetch, and the retry after a
     * resolution happens in onActivityResult.
     */
    public final boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.google_play_services_update_title)
                        .setMessage(R.string.google_play_services_update_text)
                        .setPositiveButton(R.string.google_play_services_solve, (dialog1, which) -> resolvePlayServicesError(googleAPI, result, dialog1, which)).create();
                dialog.show();
            } else {
                this.finish();
            }
            return false;
        }
        return true;
    }

    public final void resolvePlayServicesError(GoogleApiAvailability googleAPI, int result, DialogInterface dialog1, int which) {
        final PendingIntent action;
        // The fix is started below for a result, with the request code that onActivityResult checks,
        // or the retry after a successful fix never runs.
        action = googleAPI.getErrorResolutionPendingIntent(this, result, 10071007);

        // When Play Services offer no resolution intent, nothing is started and no retry will
        // follow.
        if (action != null) {
            try {
                // From API 34 the sender has to opt in explicitly before a PendingIntent may start
                // an activity from the background; older versions start it without options.
                if (Build.VERSION.SDK_INT >= 34) {
                    ActivityOptions activityOptions = ActivityOptions.makeBasic();
                    activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                    startIntentSenderForResult(action.getIntentSender(), 10071007, null, 0, 0, 0, activityOptions.toBundle());
                } else {
                    startIntentSenderForResult(action.getIntentSender(), 10071007, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                // A cancelled resolution is only logged; the user is not asked again until the
                // next availability check.
                LOGGER.log(Level.SEVERE, "Intent Cancelled", e);
            }
        }
    }

    /**
     * Registers only when the token differs from the last one the server accepted; on first run
     * nothing is stored, prevToken is null, equals returns false and the token is registered.
     */
    public final void onTokenReceived(String token) {
        if (Config.isDebug())
            LOGGER.info("Token " + token);
        SharedPreferences sp = getSharedPreferences("GLOBAL", MODE_PRIVATE);
        String prevToken = sp.getString("pushId", null);

        if (!token.equals(prevToken)) {
            registerPushToken(token);
        }
    }

    /**
     * The call runs on the io scheduler and reports on the main thread, and autoDisposeConverter
     * ties it to this activity's lifecycle. Since "pushId" is written only in onDone, a failed
     * request leaves the old value and the next received token is sent again.
     */
    public final void registerPushToken(String token) {

        RegisterPush registerPush = new RegisterPush(token, "ANDROID-FIREBASE");

        HttpApiCallerFactory.entity(
                this,
                false)
                .create(RegisterPushService.class)
                .insertRegisterPush(registerPush.pushId, registerPush.pushType, registerPush)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<RegisterPush>() {
                    // Stores the token captured from the enclosing call, not anything read from
                    // the server's response.
                    public void savePushId(RegisterPush increment) {
                        SharedPreferences sp = getSharedPreferences("GLOBAL", MODE_PRIVATE);
                        sp.edit().putString("pushId", token).apply();
                    }

                    @Override
                    public void onDone(RegisterPush result) {
                        savePushId(result);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return BaseActivity.this;
                    }
                });
    }

    /**
     * The token arrives asynchronously; the listener is bound to this activity, so the Task API
     * drops it once the activity stops and a late result is not delivered.
     */
    public final void fetchPushToken() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        LOGGER.info("Options " + firebaseApp.getOptions());
        BaseActivity self = this;
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this, (s) -> self.onTokenReceived(s));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the Play Services resolution started with
        // request code 10071007; availability is checked again, which may show the dialog once
        // more before fetching.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10071007) {
                if (checkPlayServices()) {
                    fetchPushToken();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter pushRegisteredFilter = new IntentFilter();
        pushRegisteredFilter.addAction("PUSH_ID_UPDATED");
        // The receiver is registered before the first fetch so an update broadcast during startup
        // is not missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushIdReceiver, pushRegisteredFilter);

        if (checkPlayServices()) {
            fetchPushToken();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy to match the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushIdReceiver);
        super.onDestroy();
    }

}
