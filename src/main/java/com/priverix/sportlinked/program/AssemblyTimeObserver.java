/*
 * Waits for the match facility requested from the team-manager share screen, then opens the
 * assembly-time share dialog over the owning fragment's activity. The owner supplies the context
 * the base observer asks for, plus the match item and home flag the dialog is built from.
 */
package com.priverix.sportlinked.program;

import android.content.Context;

import com.priverix.sportlinked.match.logic.MatchFacility;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.share.MatchDetailsShareAssemblyTimeDialogFragment;

public class AssemblyTimeObserver extends BaseObserver<MatchFacility> {

    private final MatchDetailsTeamManagerShareFragment owner;

    public AssemblyTimeObserver(MatchDetailsTeamManagerShareFragment owner) {
        this.owner = owner;
    }

    @Override
    public Context getContextForObserver() {
        return owner.getContext();
    }

    @Override
    public void onDone(MatchFacility matchFacility) {
        showAssemblyTimeDialog(matchFacility);
    }

    private void showAssemblyTimeDialog(MatchFacility matchFacility) {
        // Owner fields are read when the response arrives, not when the request was started.
        final MatchDetailsShareAssemblyTimeDialogFragment fragment = MatchDetailsShareAssemblyTimeDialogFragment.newInstance(owner.matchItem, matchFacility, owner.isHome);
        fragment.show(owner.requireActivity().getSupportFragmentManager(), fragment.getTag());
    }
}
