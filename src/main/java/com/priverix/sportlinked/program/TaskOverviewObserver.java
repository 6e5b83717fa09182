/*
 * Turns the team task overview fetched by the team-manager panel's share row into the share
 * screen. It ends the owner's refresh state before the base observer's own pre-callback step, then
 * on success bundles the owner's perspective, match item and team-manager info with the overview
 * and home flag, and opens a MatchDetailsTeamManagerShareFragment through the owner.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.priverix.sportlinked.match.logic.MatchTeamManagerInfo;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class TaskOverviewObserver extends BaseObserver<MatchTeamTaskOverview> {

    private final MatchDetailsTeamManagerFragment owner;

    public TaskOverviewObserver(MatchDetailsTeamManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public Context getContextForObserver() {
        return owner.getContext();
    }

    @Override
    public void onBeforeCallback() {
        owner.doneRefreshing();
        super.onBeforeCallback();
    }

    @Override
    public void onDone(MatchTeamTaskOverview teamTaskOverview) {
        final Activity activity = owner.getActivity();
        // A detached owner has no activity, so the result is dropped.
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> openShareFragment(teamTaskOverview));
    }

    public final void openShareFragment(MatchTeamTaskOverview teamTaskOverview) {
        // Each object is stored under its class via ArgsUtil, the same way the share fragment's
        // setArguments looks them up.
        Bundle bundle = new Bundle();
        bundle.putAll(ArgsUtil.asBundle(owner.userChildPerspective, UserChildPerspective.class));
        bundle.putAll(ArgsUtil.asBundle(owner.matchItem, ProgramItemMatch.class));
        bundle.putAll(ArgsUtil.asBundle(teamTaskOverview,
                MatchTeamTaskOverview.class));
        bundle.putAll(ArgsUtil.asBundle(owner.teamManagerInfo,
                MatchTeamManagerInfo.class));
        // Stored under the key the share fragment reads, where a missing value defaults to true.
        bundle.putBoolean("isHome", owner.isHome);

        final BaseFragment fragment = new MatchDetailsTeamManagerShareFragment();
        fragment.setArguments(bundle);
        owner.openFragment(fragment);
    }
}
