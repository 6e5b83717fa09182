/*
 * Checks off the UI thread whether the live input fragment has saved state, then continues on the
 * UI thread. Without saved state it marks the fragment as needing save and refreshes its views.
 * With saved state it shows a dialog that cannot be cancelled: its positive button starts a
 * ServerLoadThread that restores that state, and its negative button only marks and refreshes.
 */
package com.priverix.sportlinked.matchform.live;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;

public class LoadCheckThread extends Thread {
    public final LiveInputFragment fragment;

    public LoadCheckThread(LiveInputFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void refreshAfterCheck()
    {
        LiveInputFragment.setNeedsSave(fragment, true);
        fragment.updateFragments();
    }

    public final void showLoadChoiceDialog()
    {
        new AlertDialog.Builder(fragment.getContext())
            .setCancelable(false)
            .setMessage(R.string.load_dwf_from_local_message).
            setTitle(R.string.load_dwf_from_local_title).
            setPositiveButton(R.string.load_dwf_from_local, (dialog, which) ->
                onLocalLoadChosen(dialog, which)).
            setNegativeButton(R.string.load_dwf_from_server, (dialog, which) ->
                onServerLoadChosen(dialog, which)).create().show();
    }

    public final void onLocalLoadChosen(DialogInterface dialog, int which)
    {
        (new ServerLoadThread(this)).start();
    }

    public final void refreshAfterLoad()
    {
        LiveInputFragment.setNeedsSave(fragment, true);
        fragment.updateFragments();
    }

    public final void onServerLoadChosen(DialogInterface dialog, int which)
    {
        // Dialog callbacks already run on the UI thread, so this refresh runs at once.
        fragment.getActivity().runOnUiThread(() ->
            refreshAfterLoad());
    }

    @Override
    public void run()
    {
        boolean exists = LiveInputFragment.savedStateExists(fragment);
        Activity activity = fragment.getActivity();
        // A null activity means the fragment is no longer attached, so the thread ends without
        // touching the UI.
        if (activity == null)
            return;
        if (exists == false)
            activity.runOnUiThread(() ->
                refreshAfterCheck());
        else
            activity.runOnUiThread(() ->
                showLoadChoiceDialog());
    }
}
