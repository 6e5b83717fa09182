/*
 * Handles a result that pairs the user's team-manager list elements (x) with a FavoriteSearchTeam
 * (y), and opens a screen for the team whose id was requested. The progress dialog is dismissed in
 * onBeforeCallback, and onDone hands the tuple to handleTeamSearchResult. The tab key picks the
 * target: SETUP opens TeamManagerSetupFragment, and any other tab opens the team tab through
 * NavigationActivity. The static methods supply the two team tests, publicTeamId equality and
 * team-manager status.
 */
package com.priverix.sportlinked.home;

import android.content.Context;
import android.os.Bundle;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.teammanager.TeamManagerSetupFragment;
import com.priverix.sportlinked.teammanager.TeamManagerTeamListFragment;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchTeam;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import java.util.List;
import java.util.Optional;

import unnamed.TeamIdPredicate;
import unnamed.TeamManagerElementPredicate;

public class TeamSelectObserver
        extends BaseObserver<Tuple<List<TeamManagerTeamListFragment.UserChildCompetitionDataElement>, FavoriteSearchTeam>> {
    private final NavigationActivity navigationActivity;
    private final ProgressDialog dialog;
    private final String teamId;
    private final String tabKey;

    public TeamSelectObserver(NavigationActivity navigationActivity, ProgressDialog dialog, String teamId, String tabKey) {
        this.navigationActivity = navigationActivity;
        this.dialog = dialog;
        this.teamId = teamId;
        this.tabKey = tabKey;
    }

    @Override
    public void onBeforeCallback() {
        dialog.dismiss();
    }

    @Override
    public void onDone(Tuple<List<TeamManagerTeamListFragment.UserChildCompetitionDataElement>, FavoriteSearchTeam> tuple) {
        handleTeamSearchResult(tuple);
    }

    @Override
    public Context getContextForObserver() {
        return navigationActivity;
    }

    public void handleTeamSearchResult(Tuple<List<TeamManagerTeamListFragment.UserChildCompetitionDataElement>, FavoriteSearchTeam> tuple) {
        // A null result opens nothing.
        if (tuple == null) {
            return;
        }
        // Takes the first team in the search list that the TeamIdPredicate built from teamId
        // accepts; when there is none, nothing is opened.
        final Optional<Team> foundTeam = tuple.y.teamList.stream().filter(new TeamIdPredicate(teamId)).findFirst();

        if (foundTeam.isPresent()) {
            final TeamManagerSetupFragment.Tab tabFromTabKey =
                    TeamManagerSetupFragment.Tab.valueOfKey(tabKey);
            // A key that does not resolve to SETUP falls through to the team-tab branch.
            if (tabFromTabKey == TeamManagerSetupFragment.Tab.SETUP) {
                final Optional<TeamManagerTeamListFragment.UserChildCompetitionDataElement> element = tuple.x.stream()
                        .filter(new TeamManagerElementPredicate(teamId)).findFirst();

                // The setup screen opens only when the app is not the Voetbalnl configuration and
                // a matching list element exists; otherwise the call returns without opening
                // anything.
                if (!Config.isVoetbalnlApp() && element.isPresent()) {
                    final Bundle bundle = new Bundle();
                    bundle.putAll(ArgsUtil.asBundle(foundTeam.get(), Team.class));
                    // The bundle carries both the team and that element's perspective, so the
                    // setup fragment knows which user acts as team manager.
                    bundle.putAll(ArgsUtil.asBundle(element.get().userChildPerspective, UserChildPerspective.class));
                    final BaseFragment fragment = new TeamManagerSetupFragment();
                    fragment.setArguments(bundle);
                    navigationActivity.openFragment(fragment);
                }
            } else if (!Config.isWedstrijdzakenApp()){
                NavigationActivity.openTeamTab(navigationActivity, foundTeam.get(), tabKey);
            }
        }
    }

    public static boolean matchesElementForTeam(final String teamId, final TeamManagerTeamListFragment.UserChildCompetitionDataElement element) {
        return isTeamManagerForElement(teamId, element);
    }

    public static boolean matchesTeamId(final String teamId, final Team team) {
        return hasPublicTeamId(teamId, team);
    }

    public static boolean hasPublicTeamId(final String teamId, final Team t) {
        // teamId may be null and then yields false, but a team with a null publicTeamId throws a
        // NullPointerException.
        return t.publicTeamId.equals(teamId);
    }

    public static boolean isTeamManagerForElement(final String teamId, final TeamManagerTeamListFragment.UserChildCompetitionDataElement element) {
        // An element without competition data never matches.
        return element.userCompetitionData != null && element.userCompetitionData.isTeamManagerForTeam(teamId);
    }
}
