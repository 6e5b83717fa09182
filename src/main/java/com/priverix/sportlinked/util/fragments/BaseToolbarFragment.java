/*
 * Fragment base that drives the activity's toolbar. initUI first applies the title and rebuilds
 * the toolbar menu through onCreateOptionsMenu, then hands over to initUIAfterToolbar. When the
 * fragment is the visible one in the second content frame it uses the second toolbar and action
 * toolbar, otherwise the primary ones. startActionMode turns the action toolbar into an ActionMode
 * whose menu, title and close button drive the supplied callback, and a back press closes that
 * mode first.
 */
package com.priverix.sportlinked.util.fragments;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.Util;

public abstract class BaseToolbarFragment extends BaseTitleFragment implements BackPressBeforeCloseHandler {

    public abstract void initUIAfterToolbar();

    public Toolbar getActionModeToolbar() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        // The second frame's toolbar is chosen only when this fragment is the one in that frame
        // and it is visible; in every other case the primary action toolbar is returned.
        if (fragmentManager.findFragmentById(R.id.content_frame_2) == this &&
                (fragmentManager.findFragmentById(R.id.content_frame_2).isVisible())) {
            return getActivity().findViewById(R.id.action_toolbar_2);
        }

        return getActivity().findViewById(R.id.action_toolbar);
    }

    public Toolbar getToolbar() {
        // With no activity attached there is no toolbar to return, and setTitle and
        // invalidateOptionsMenu then do nothing with it.
        if (getActivity() == null) {
            return null;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        if (fragmentManager.findFragmentById(R.id.content_frame_2) == this &&
                (fragmentManager.findFragmentById(R.id.content_frame_2).isVisible())) {
            return getActivity().findViewById(R.id.toolbar_2);
        }

        return getActivity().findViewById(R.id.toolbar);
    }

    /**
     * Subclass hook for menu items, called from onCreateOptionsMenu only while the fragment is
     * added.
     */
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
    }

    @Override
    public final void initUI() {
        setTitle();
        initUIAfterToolbar();
    }

    /**
     * Passes the current toolbar menu to onCreateOptionsMenu without clearing it first; setTitle
     * is the path that clears the menu before rebuilding it.
     */
    public final void invalidateOptionsMenu() {
        if (getToolbar() != null) {
            onCreateOptionsMenu(getToolbar().getMenu(), getActivity().getMenuInflater());
        }
    }

    public final boolean onToolbarItemSelected(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    /**
     * Returns false after closing an open action mode, and true when none was open.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        if (actionMode != null) {
            actionMode.finish();
            return false;
        }

        return true;
    }

    @Override
    public synchronized void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // isVisible() already implies isAdded(), so in effect the hook runs whenever the fragment
        // is added.
        if ((isVisible() && !isRemoving()) || isAdded()) {
            onCreateOptionsMenuImpl(menu, inflater);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rebuilds the toolbar menu once the view is gone, going through the same added check.
        invalidateOptionsMenu();
    }

    public final void onActionModeCloseClicked(View v) {
        actionMode.finish();
    }

    public final boolean onActionModeItemClicked(ActionMode.Callback callback, MenuItem item) {
        return callback.onActionItemClicked(actionMode, item);
    }

    public final void setTitle() {
        try {
            Util.setBackgroundForUnion(getActivity());
        } catch (Throwable throwable) {
            // ignore
        }
        // Without an activity or toolbar, only the background step runs.
        final Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.setVisibility(View.VISIBLE);
        // getDynamicTitle takes precedence and is inserted into the place_holder string. Otherwise
        // a positive getTitle resource is used, and with neither the toolbar keeps its current
        // title.
        if (getDynamicTitle() != null) {
            Util.setToolbarTitle(getActivity(), toolbar, R.string.place_holder, getDynamicTitle());
        } else if (getTitle() > 0) {
            Util.setToolbarTitle(getActivity(), toolbar, getTitle());
        }

        // The menu is cleared before rebuilding so items from an earlier fragment or call do not
        // pile up. Clicks are then routed to onOptionsItemSelected.
        toolbar.getMenu().clear();
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(this::onToolbarItemSelected);
    }

    /**
     * The menu is cleared first, and the mode object is stored in actionMode. After the listeners
     * are wired, onCreateActionMode fills the menu before the toolbar is shown. Custom views are
     * not supported: setCustomView throws and getCustomView returns null.
     */
    public void startActionMode(ActionMode.Callback callback) {
        final Toolbar toolbar = getActionModeToolbar();
        toolbar.getMenu().clear();
        actionMode = new ActionMode() {
            @Override
            public void setTitle(CharSequence title) {
                toolbar.setTitle(title);
            }

            @Override
            public void setTitle(int resId) {
                toolbar.setTitle(resId);
            }

            @Override
            public void setSubtitle(CharSequence subtitle) {
                toolbar.setSubtitle(subtitle);
            }

            @Override
            public void setSubtitle(int resId) {
                toolbar.setSubtitle(resId);
            }

            @Override
            public void setCustomView(View view) {
                throw new RuntimeException("not implemented");
            }

            // Re-runs onPrepareActionMode on the toolbar's current menu.
            @Override
            public void invalidate() {
                callback.onPrepareActionMode(this, toolbar.getMenu());
            }

            // Hides the action toolbar and clears actionMode after the callback's teardown, which
            // lets onBackPressed return true again.
            @Override
            public void finish() {
                callback.onDestroyActionMode(this);
                toolbar.setVisibility(View.GONE);
                actionMode = null;
            }

            @Override
            public Menu getMenu() {
                return toolbar.getMenu();
            }

            @Override
            public CharSequence getTitle() {
                return toolbar.getTitle();
            }

            @Override
            public CharSequence getSubtitle() {
                return toolbar.getSubtitle();
            }

            @Override
            public View getCustomView() {
                return null;
            }

            @Override
            public MenuInflater getMenuInflater() {
                return getActivity().getMenuInflater();
            }
        };

        // The navigation icon finishes the mode, and menu taps go to the callback's
        // onActionItemClicked with this mode.
        toolbar.setNavigationOnClickListener(this::onActionModeCloseClicked);
        toolbar.setOnMenuItemClickListener((item) -> onActionModeItemClicked(callback, item));

        callback.onCreateActionMode(actionMode, toolbar.getMenu());
        toolbar.setVisibility(View.VISIBLE);
    }
}
