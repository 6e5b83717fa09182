/*
 * Networking observer that, once its request completes, opens the share-match-result dialog for
 * the result fragment's match details together with the facility returned as the result.
 */
package com.priverix.sportlinked.match;

import android.content.Context;

import com.priverix.sportlinked.match.logic.MatchFacility;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.share.MatchDetailsShareMatchResultDialogFragment;

public class ShareResultObserver extends BaseObserver {
    private final MatchResultFragment resultFragment;

    public ShareResultObserver(MatchResultFragment frag) {
        super();
        resultFragment = frag;
    }

    public void showShareDialog(MatchFacility facility) {
        // Without loaded details no dialog is shown and the result is dropped.
        if (MatchResultFragment.getDetails(resultFragment) != null) {
            MatchDetailsShareMatchResultDialogFragment shareResultDialog = MatchDetailsShareMatchResultDialogFragment.newInstance(MatchResultFragment.getDetails(resultFragment), facility);
            shareResultDialog.show(resultFragment.requireActivity().getSupportFragmentManager(), shareResultDialog.getTag());
        }
    }

    @Override
    public Context getContextForObserver() {
        return resultFragment.getContext();
    }

    @Override
    public void onDone(Object result) {
        // The result is cast unchecked to MatchFacility, so any other type throws
        // ClassCastException.
        showShareDialog((MatchFacility) result);
    }

}
