/*
 * Result observer for a match facility request. When a MatchFacility arrives, it opens the
 * share-match-day dialog for the fragment's program item in the activity's fragment manager, and
 * it gives BaseObserver the fragment's context.
 */
package com.priverix.sportlinked.program;

import android.content.Context;

import com.priverix.sportlinked.match.logic.MatchFacility;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.share.MatchDetailsShareMatchDayDialogFragment;

public class ShareObserver extends BaseObserver {

    /**
     * Source of the context, the program item and the hosting activity for the dialog.
     */
    private final MatchDetailsFragment fragment;

    public ShareObserver(MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContextForObserver() {
        return fragment.getContext();
    }

    @Override
    public void onDone(Object retValue) {
        showShareDialog((MatchFacility) retValue);
    }

    public void showShareDialog(MatchFacility matchFacility) {
        MatchDetailsShareMatchDayDialogFragment shareDialogFragment = MatchDetailsShareMatchDayDialogFragment.newInstance(fragment.programItem, matchFacility);
        // requireActivity throws if the fragment has no activity by the time the result arrives.
        shareDialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), shareDialogFragment.getTag());
    }
}
