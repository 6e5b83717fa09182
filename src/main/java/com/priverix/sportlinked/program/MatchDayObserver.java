/*
 * Waits for the match facility requested from the team-manager share screen, then opens the
 * match-day share dialog over the owning fragment's activity, with the owner also supplying the
 * context the base observer asks for.
 */
package com.priverix.sportlinked.program;

import android.content.Context;

import com.priverix.sportlinked.match.logic.MatchFacility;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.share.MatchDetailsShareMatchDayDialogFragment;

public class MatchDayObserver extends BaseObserver<MatchFacility> {

    private final MatchDetailsTeamManagerShareFragment owner;

    public MatchDayObserver(MatchDetailsTeamManagerShareFragment owner) {
        this.owner = owner;
    }

    @Override
    public Context getContextForObserver() {
        return owner.getContext();
    }

    @Override
    public void onDone(MatchFacility matchFacility) {
        showMatchDayDialog(matchFacility);
    }

    private void showMatchDayDialog(MatchFacility matchFacility) {
        // Unlike the assembly-time dialog, this one gets only the match item and facility, not the
        // home flag.
        final MatchDetailsShareMatchDayDialogFragment fragment = MatchDetailsShareMatchDayDialogFragment.newInstance(
                owner.matchItem, matchFacility);
        fragment.show(owner.requireActivity().getSupportFragmentManager(), fragment.getTag());
    }
}
