/*
 * A child fragment that refreshes its own data and reports completion up to its parent. refresh
 * sets the refreshing flag and calls refreshImpl. When there is no activity or root view yet, it
 * stores the force value instead and defers the call to onViewCreated or onResume. doneRefreshing
 * clears the flag and forwards to the parent, which lets a parent RefreshFragment finish once
 * every child is done. A local broadcast receiver is registered from onCreate to onDestroy when
 * refreshFor names actions.
 */
package com.priverix.sportlinked.util.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class RefreshableSubFragment extends BaseTitleFragment {
    public boolean refreshing = false;
    /**
     * Set together when refresh cannot run yet; the deferred refreshImpl call takes
     * refreshPendingValue as its force argument.
     */
    public boolean refreshPending = false;
    public boolean refreshPendingValue = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (refreshFor() == null || refreshFor().length == 0)
            return;

        IntentFilter filter = new IntentFilter();
        for (String f : refreshFor())
            filter.addAction(f);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        if (refreshFor() != null && refreshFor().length != 0)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);

        super.onDestroy();
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            if (activity == null)
                return;
            activity.runOnUiThread(this::refreshFromReceiver);
        }

        public final void refreshFromReceiver() {
            refresh(false);
        }
    };


    @Override
    public void initUI() {
        refresh(true);
    }

    public abstract void refreshImpl(boolean force, Activity activity);

    /**
     * Climbs through nested RefreshableSubFragment parents to the first RefreshFragment and forces
     * its refresh; with neither parent type, nothing happens.
     */
    public void refreshParentFragment() {
        if (getParentFragment() instanceof RefreshableSubFragment) {
            ((RefreshableSubFragment) getParentFragment()).refreshParentFragment();
        } else if (getParentFragment() instanceof RefreshFragment) {
            ((RefreshFragment) getParentFragment()).refresh(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pending is cleared before refreshImpl, so the deferred call runs once, whichever of this
        // and onResume comes first.
        if (refreshPending) {
            refreshPending = false;
            refreshImpl(refreshPendingValue, getActivity());
        }
    }

    public String[] refreshFor() {
        return null;
    }

    public final void refresh(boolean force) {
        if (refreshing)
            return;

        FragmentActivity activity = getActivity();
        // The flag is set even when the work is deferred. Repeated calls are therefore ignored,
        // and a parent's doneRefreshing keeps waiting for this child.
        refreshing = true;
        if (activity == null || getRoot() == null) {
            refreshPendingValue = force;
            refreshPending = true;
        } else {
            refreshImpl(force, activity);
        }
    }

    public void doneRefreshing() {
        // Cleared before forwarding, so the parent's check already sees this child as finished.
        refreshing = false;
        if (getParentFragment() instanceof RefreshableSubFragment) {
            ((RefreshableSubFragment) getParentFragment()).doneRefreshing();
        } else if (getParentFragment() instanceof RefreshFragment) {
            ((RefreshFragment) getParentFragment()).doneRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            refreshPending = false;
            refreshImpl(refreshPendingValue, getActivity());
        }
    }

    public final boolean isRefreshing() {
        return refreshing;
    }
}
