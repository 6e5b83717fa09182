/*
 * Shows one team person's player pass card inside the dialog's pager. It picks the person by the
 * page index from its arguments and reads the list through the parent PlayersPassDialogFragment.
 * For a MatchFormTeamPerson it gathers the home flag, the club and match-class settings from the
 * dialog's target TeamSetupFragment to build the view model; other person types get a shorter
 * model. initUI clears its container before adding the card, so it can run more than once.
 */
package com.priverix.sportlinked.team;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.matchform.TeamSetupFragment;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.team.viewholder.TeamPersonPlayerPassViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamPersonPlayerPassViewModel;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.priverix.sportlinked.util.fragments.BaseFragment;

import java.util.List;

public class PlayersPassFragment extends BaseFragment {

    /**
     * Index into the dialog's team list.
     */
    public int position;

    @Override
    public void initUI() {
        // Runs at view creation and again when the page is selected: the container holds one card.
        ((ViewGroup) getRoot()).removeAllViews();
        TeamPersonPlayerPassViewHolder holder = new TeamPersonPlayerPassViewHolder(
                R.layout.pager_item_playerpass, (ViewGroup) getRoot());

        TeamManagerTeamPerson teamManagerTeamPerson = null;
        List<? extends TeamManagerTeamPerson> teamManagerTeamPersonList = ((PlayersPassDialogFragment) getParentFragment()).getTeamForPlayerPass();
        int numberOfPlayers = teamManagerTeamPersonList.size();
        // An index at or past the list size, as after a removal shrinks the list, leaves the
        // container empty.
        if (numberOfPlayers > position) {
            teamManagerTeamPerson = teamManagerTeamPersonList.get(position);
            TeamPersonPlayerPassViewModel viewModel;
            if (teamManagerTeamPerson instanceof MatchFormTeamPerson) {
                // Requires that the dialog's target is a TeamSetupFragment whenever the person is
                // a MatchFormTeamPerson.
                boolean isHomeTeam = ((TeamSetupFragment) (getParentFragment().getTargetFragment())).isHome();
                Club club =
                        ((TeamSetupFragment) (getParentFragment().getTargetFragment()))
                                .getTeam().club;
                boolean allowsBasePlayers =
                        ((TeamSetupFragment) (getParentFragment().getTargetFragment()))
                                .getMatchFormInfo().details.classAttributes.allowsBasePlayers;
                // True only when the match class makes identification mandatory and the form's
                // permissions allow team approval.
                boolean allowsUmp =
                        ((TeamSetupFragment) (getParentFragment().getTargetFragment()))
                                .getMatchFormInfo().details.classAttributes.mandatoryIdentification
                                && ((TeamSetupFragment) (getParentFragment().getTargetFragment()))
                                .getTeamPersonsForm().permissions.teamApproveAllowed;
                viewModel = new TeamPersonPlayerPassViewModel((MatchFormTeamPerson) teamManagerTeamPerson,
                        isHomeTeam, club, allowsBasePlayers, getContext(), allowsUmp, false);
            } else {
                // Other person types use the four-argument constructor, without club or
                // match-class data.
                viewModel = new TeamPersonPlayerPassViewModel(teamManagerTeamPerson, true, getContext(), false);
            }
            holder.fillWith(viewModel);
            ((ViewGroup)getRoot()).addView(holder.itemView);
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args, boolean clear_existing_arguments) {
        super.setArguments(args, clear_existing_arguments);
        // When this overload is called, the page index is read from the "position" argument, which
        // defaults to 0 if absent.
        this.position = args.getInt("position");
    }

    @Override
    public int getRootLayout() {
        // initUI treats the root of this layout as a ViewGroup and fills it with one card.
        return R.layout.container;
    }
}
