/*
 * Network callback for a live match form update. Before the callback it dismisses the given
 * progress dialog. When the request is done, it casts the result to MatchFormLiveUpdate and sends
 * the fragment back with forceBack. Its context comes from the fragment.
 */
package com.priverix.sportlinked.matchform.live;

import android.content.Context;

import com.priverix.sportlinked.matchform.logic.MatchFormLiveUpdate;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.util.ui.ProgressDialog;

public class UpdateObserver extends BaseObserver {

    public final LiveInputFragment fragment;
    public final ProgressDialog dialog;

    public UpdateObserver(LiveInputFragment fragment, ProgressDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onUpdateReceived(MatchFormLiveUpdate liveUpdate)
    {
        fragment.forceBack();
    }

    @Override
    public Context getContextForObserver() {

        return fragment.getContext();
    }

    @Override
    public void onBeforeCallback()
    {
        // The dialog is dismissed before the base class's own pre-callback step runs.
        dialog.dismiss();

        super.onBeforeCallback();
    }

    @Override
    public void onDone(Object result)
    {
        // The result must be a MatchFormLiveUpdate, or this cast throws a ClassCastException.
        onUpdateReceived((MatchFormLiveUpdate)result);
    }
}
