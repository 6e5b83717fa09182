package com.priverix.sportlinked.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.helper.DeepLink;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every screen of the app: ties streams to its lifetime, hands deep link data on through
 * the setup screens, relays permission results and closes on the global KILL broadcast.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sent by RemoveAccountObserver when the account is removed; every open screen closes.
     */
    public static final String ACTION_KILL = "com.priverix.sportlinked.KILL";

    /**
     * Registered in onCreate and unregistered in onDestroy, so the screen closes on ACTION_KILL
     * even while it is in the background.
     */
    public final BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Streams converted with this are disposed at ON_DESTROY, as in BaseFragment.
     */
    public <X> AutoDisposeConverter<X> autoDisposeConverter() {
        // ON_DESTROY is named explicitly, so a stream subscribed in onResume also lasts until the
        // screen is destroyed, not just until onPause.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Copies the app link (data URI) or push data (extras "type" and "detailskey") this screen was
     * started with into the intent of the next screen, so NavigationActivity can open it at the
     * end of the setup chain.
     */
    public void setDeepLinkData(Intent intent) {
        Intent source = getIntent();
        // Without a start intent there is nothing to copy, and the target intent is left
        // unchanged.
        if (source == null) {
            return;
        }
        if (source.getData() != null) {
            intent.setData(source.getData());
        }
        // The details key is copied only together with the type, and it may be null if the push
        // carried none.
        if (source.getStringExtra(DeepLink.TYPE_PARAM_NAME) != null) {
            intent.putExtra(DeepLink.TYPE_PARAM_NAME, source.getStringExtra(DeepLink.TYPE_PARAM_NAME));
            intent.putExtra(DeepLink.DETAILS_KEY_PARAM_NAME, source.getStringExtra(DeepLink.DETAILS_KEY_PARAM_NAME));
        }
    }

    /**
     * ShareUtil and ImagePicker wait for the result as a local broadcast, one per permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Bounded by both arrays: a cancelled request can deliver empty arrays, and then nothing
        // is sent.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Intent intent = new Intent(PermissionUtil.ACTION);
            intent.putExtra(PermissionUtil.REQUEST_CODE, requestCode);
            intent.putExtra(PermissionUtil.PERMISSION, permissions[i]);
            intent.putExtra(PermissionUtil.GRANT_RESULT, grantResults[i]);
            // One broadcast per permission, all with the same request code, so a listener that
            // asked for several receives several results.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A context receiver, not a LocalBroadcastManager one, so ACTION_KILL must be sent with
        // sendBroadcast; as it is not exported, only the app's own broadcasts reach it.
        ContextCompat.registerReceiver(this, killReceiver, new IntentFilter(ACTION_KILL), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // A subclass that overrides onDestroy must call super, or the receiver stays registered
        // after the screen is gone.
        unregisterReceiver(killReceiver);
        super.onDestroy();
    }

    /** Shows the loading dialog that a screen dismisses when its call has answered. */
    protected ProgressDialog showProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Back and outside taps cannot close it, so the caller must dismiss the returned dialog
        // itself.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        return progressDialog;
    }
}
