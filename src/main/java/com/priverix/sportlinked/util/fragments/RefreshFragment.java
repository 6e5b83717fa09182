/*
 * Coordinates pull-to-refresh for a toolbar fragment and the child fragments returned by
 * getSubFragments. A swipe, a resume or a local broadcast named in refreshFor can start a refresh.
 * The refresh sets the refreshing flag, posts the spinner on, asks each RefreshableSubFragment
 * child to refresh and then calls refreshImpl. Children report back through doneRefreshing, which
 * hides the spinner only once no child is still refreshing. The layout must contain the
 * swipeContainer view.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priverix.sportlinked.R;

import java.util.List;

public abstract class RefreshFragment extends BaseToolbarFragment {
    /**
     * Set by refresh and cleared by doneRefreshing or onPause. While it is true, every further
     * refresh call returns at once, so a swipe or broadcast that arrives mid-refresh is dropped.
     */
    public boolean refreshing = false;

    public RefreshFragment() {
        super();
        setHasOptionsMenu(true);
    }

    /**
     * Wires the swipe gesture and spinner color first, so initUIAfterRefresh runs with the
     * container already set up.
     */
    @Override
    public final void initUIAfterToolbar() {
        SwipeRefreshLayout swipe = findViewById(R.id.swipeContainer);
        swipe.setOnRefreshListener(this::onSwipeRefresh);
        swipe.setColorSchemeResources(R.color.primary);

        initUIAfterRefresh();
    }

    public synchronized void refresh(boolean force) {
        refresh(force, false, false);
    }

    /**
     * Children that are already refreshing are skipped rather than restarted.
     */
    public synchronized void refreshSubFragments(boolean force) {
        List<? extends Fragment> subFragments = getSubFragments();
        if (subFragments != null) {
            for (Fragment fragment : subFragments) {
                if (fragment instanceof RefreshableSubFragment) {
                    if (!((RefreshableSubFragment) fragment).isRefreshing())
                        ((RefreshableSubFragment) fragment).refresh(force);
                }
            }
        }
    }

    public void reloadAdsSelectedTab(int index) {
        List<? extends Fragment> subFragments = getSubFragments();
        // A null list or an index at or beyond the size does nothing.
        if (subFragments != null && subFragments.size() > index) {
            Fragment fragment = subFragments.get(index);
            if (fragment instanceof AdsReloadable) {
                ((AdsReloadable) fragment).reloadAds();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The receiver is registered only when refreshFor names at least one action.
        if (refreshFor() == null || refreshFor().length == 0)
            return;

        IntentFilter filter = new IntentFilter();
        for (String f : refreshFor())
            filter.addAction(f);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        // This check must stay identical to the one in onViewCreated, or the receiver would be
        // unregistered without having been registered.
        if (refreshFor() != null && refreshFor().length != 0)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);

        super.onDestroyView();
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A fragment no longer attached to an activity ignores the broadcast; otherwise a
            // non-forced refresh runs on the UI thread.
            Activity activity = getActivity();
            if (activity == null)
                return;
            activity.runOnUiThread(this::refreshFromReceiver);
        }

        public final void refreshFromReceiver() {
            refresh(false);
        }
    };

    // functions to be overridden
    public void onPauseImpl() {
    }

    public void onResumeImpl() {
    }

    /**
     * Runs the subclass hook first, then abandons any refresh in progress by stopping the spinner
     * and clearing the flag. The next resume can then start a new refresh, and a late
     * doneRefreshing returns early.
     */
    @Override
    public final void onPause() {
        onPauseImpl();

        if (refreshing) {
            SwipeRefreshLayout swipe = findViewById(R.id.swipeContainer);
            swipe.setRefreshing(false);
            swipe.destroyDrawingCache();
            swipe.clearAnimation();
            refreshing = false;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume forces a refresh unless a subclass makes refreshOnResume return false.
        if (refreshOnResume())
            refresh(true);

        onResumeImpl();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Must lead to doneRefreshing once the work ends. Until then refreshing stays true and later
     * refresh calls are ignored until onPause clears it.
     */
    public abstract void refreshImpl(boolean force, Activity activity);

    public String[] refreshFor() {
        return null;
    }

    public boolean refreshOnResume() {
        return true;
    }

    public List<? extends Fragment> getSubFragments() {
        return null;
    }

    public abstract void initUIAfterRefresh();

    public final void hideRefreshIndicator() {
        SwipeRefreshLayout swipe = findViewById(R.id.swipeContainer);
        swipe.setRefreshing(false);
    }

    public final void showRefreshIndicator() {
        SwipeRefreshLayout swipe = findViewById(R.id.swipeContainer);
        swipe.setRefreshing(true);
    }

    public final void finishRefreshing() {
        findViewById(R.id.swipeContainer).post(RefreshFragment.this::hideRefreshIndicator);
    }

    public final void onSwipeRefresh() {
        refresh(false);
    }

    /**
     * Completes only when no child is still refreshing. Example: with children A and B both
     * refreshing, A's doneRefreshing clears A and calls here, but B is busy, so this returns. B's
     * later call finds none busy, so it clears the flag and hides the spinner.
     */
    public synchronized void doneRefreshing() {
        if (!refreshing)
            return;

        List<? extends Fragment> subFragments = getSubFragments();
        if (subFragments != null) {
            for (Fragment frag : subFragments) {
                if (frag instanceof RefreshableSubFragment) {
                    if (((RefreshableSubFragment) frag).isRefreshing()) {
                        LOGGER.info("subFragment " + frag.toString() + " still refreshing");
                        return;
                    }
                }
            }
        }
        LOGGER.info("All subfragments of " + "done refreshing");

        refreshing = false;
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(this::finishRefreshing);
    }

    /**
     * Returns early while a refresh runs or when getRoot() is null. doneOnly skips refreshImpl and
     * goes straight to doneRefreshing, which finishes at once unless children are busy.
     * skipSubFragments leaves the children untouched.
     */
    public synchronized void refresh(boolean force, boolean doneOnly, boolean skipSubFragments) {
        if (refreshing)
            return;

        if (getRoot() == null)
            return;

        refreshing = true;
        findViewById(R.id.swipeContainer).post(RefreshFragment.this::showRefreshIndicator);
        if (!skipSubFragments)
            refreshSubFragments(force);
        FragmentActivity activity = getActivity();

        if (doneOnly)
            doneRefreshing();
        else
            refreshImpl(force, activity);
    }
}
