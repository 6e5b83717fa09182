/*
 * Opens the live-input screen once a background request completes, packing the current match form
 * state into the screen's arguments. It takes the parent match form fragment, a progress dialog
 * and an activity at construction. onBeforeCallback dismisses the dialog. onDone treats the result
 * as the match events form and passes it to openLiveInput. openLiveInput builds a
 * LiveInputFragment from the parent's arguments plus the match info, the officials form, both team
 * forms and the events form, then asks the parent fragment to show it.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.matchform.live.LiveInputFragment;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormOfficialsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

public class LiveInputObserver extends BaseObserver
{
    private final MatchFormFragment matchFormFragment;
    private final ProgressDialog dialog;
    private final Activity activity;

    public LiveInputObserver(MatchFormFragment matchFormFragment, ProgressDialog dialog, Activity activity)
    {
        this.matchFormFragment = matchFormFragment;
        this.dialog = dialog;
        this.activity = activity;
    }

    public void openLiveInput(MatchFormMatchEventsForm matchFormMatchEventsForm)
    {
        Fragment fragment = new LiveInputFragment();

        // Starts from a copy of the parent's arguments, so the putAll calls below add to the new
        // fragment's bundle without touching the parent's own.
        Bundle args = new Bundle(matchFormFragment.getArguments());
        args.putAll(ArgsUtil.asBundle(matchFormFragment.info, MatchFormInfo.class));
        args.putAll(ArgsUtil.asBundle(matchFormFragment.officialsForm, MatchFormOfficialsForm.class));
        // The home and away forms share one class, so each gets its own extra key argument when it
        // is turned into a bundle.
        args.putAll(ArgsUtil.asBundle(matchFormFragment.homeForm, MatchFormTeamPersonsForm.class, "home"));
        args.putAll(ArgsUtil.asBundle(matchFormFragment.awayForm, MatchFormTeamPersonsForm.class, "away"));
        args.putAll(ArgsUtil.asBundle(matchFormMatchEventsForm, MatchFormMatchEventsForm.class));
        fragment.setArguments(args);

        matchFormFragment.openFragment(fragment);
    }

    @Override
    public void onBeforeCallback()
    {
        dialog.dismiss();
    }

    @Override
    public void onDone(Object value)
    {
        // The result must be a MatchFormMatchEventsForm; any other type fails this cast with a
        // ClassCastException.
        openLiveInput((MatchFormMatchEventsForm) value);
    }

    @Override
    public Context getContextForObserver()
    {
        // Supplies the activity given at construction as the context for this observer.
        return activity;
    }
}
