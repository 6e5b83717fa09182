/*
 * Searches club members for the team in the arguments and adds the tapped person to a
 * TeamManagerTeam's person list. setArguments reads the Team and the TeamManagerTeam from the
 * bundle and empties the results. searchPersonImpl queries TeamManagerSearchService with the
 * team's public id and the "CLUBMEMBER" value, then unwraps the person list from the response. A
 * tap calls insert, which either warns about a duplicate or appends the person and pops the back
 * stack. After the first search layout, a search-target toggle bar is added once to the top
 * container, and any change to it is reset.
 */
package com.priverix.sportlinked.teammanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;
import com.priverix.sportlinked.teammanager.logic.TeamManagerSearch;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeam;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.priverix.sportlinked.teammanager.service.TeamManagerSearchService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BasePersonSearchFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.buttons.ToggleBarComponent;
import com.priverix.sportlinked.util.ui.buttons.ToggleBarSelectedState;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class TeamManagerSearchFragment extends BasePersonSearchFragment<TeamManagerTeamPerson, TeamPersonViewModel, TeamPersonViewHolder<TeamPersonViewModel>> implements DetailFragment, MatchFormStyleFragment {
    public Team team;
    public TeamManagerTeam teamManagerTeam;
    /**
     * Ensures the toggle bar is inflated only once per instance, since initUIAfterSearch can run
     * after every search.
     */
    public boolean needsSearchTarget = true;
    public static List<TeamManagerTeamPerson> getPersons(TeamManagerSearch teamManagerSearch) {
        return teamManagerSearch.teamManagerTeamPersonList;
    }

    @Override
    public int getNoResultsSubTitleHint() {
        return R.string.search_help;
    }

    @Override
    public void setArguments(Bundle args, boolean fromSavedInstance) {
        super.setArguments(args, fromSavedInstance);
        this.team = ArgsUtil.fromArgs(args, Team.class);
        this.teamManagerTeam = ArgsUtil.fromArgs(args, TeamManagerTeam.class);
        // Starts from an empty result list whenever arguments are applied, including from saved
        // state.
        setSearchResults(new ArrayList<>());
    }

    @Override
    public Single<List<TeamManagerTeamPerson>> searchPersonImpl(Activity callingActivity, String postfix, String sort, String orderBy) {
        // team must already be set by setArguments, or team.publicTeamId throws. The response
        // wrapper is mapped down to its person list through getPersons.
        return HttpApiCallerFactory.entity(callingActivity, false)
                .create(TeamManagerSearchService.class)
                .getTeamManagerSearch(team.publicTeamId, "CLUBMEMBER", postfix, isMoreEnabled(), orderBy, sort)
                .map(TeamManagerSearchFragment::getPersons);
    }

    @Override
    public View.OnClickListener getOnClickListener(TeamManagerTeamPerson user) {
        return view -> onPersonClick(user, view);
    }

    /**
     * The clicked view is not used; only the person is passed on.
     */
    public final void onPersonClick(TeamManagerTeamPerson user, View view) {
        insert(user);
    }

    @Override
    public TeamPersonViewHolder<TeamPersonViewModel> getViewHolder(ViewGroup parent) {
        return  new TeamPersonViewHolder<>(R.layout.list_item_detail_person, parent);
    }

    @Override
    public TeamPersonViewModel getViewModel(TeamManagerTeamPerson user, boolean showMatchAverage) {
        return new TeamPersonViewModel(user, showMatchAverage, true);
    }

    public void insert(TeamManagerTeamPerson teamManagerTeamPerson) {
        // The duplicate check uses equals() of TeamManagerTeamPerson on the list from
        // getPlayers(), while the append below goes to teamManagerTeamPersonList.
        if(teamManagerTeam.getPlayers().contains(teamManagerTeamPerson)) {
            AlertUtil.showText(getActivity(), R.string.already_added, Style.ALERT);
        } else {
            teamManagerTeam.teamManagerTeamPersonList.add(teamManagerTeamPerson);
            // On success the search screen closes itself; on a duplicate it stays open so another
            // person can be chosen.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void initUIAfterSearch() {
        super.initUIAfterSearch();
            if(needsSearchTarget){
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // The container is passed only so the inflated view gets matching layout params.
                // attachToRoot is false because the view is added explicitly on the next line.
                View searchTarget = inflater.inflate(R.layout.include_search_target, (LinearLayout) findViewById(R.id.search_top_container), false);
                ((LinearLayout) findViewById(R.id.search_top_container)).addView(searchTarget);
                ToggleBarComponent toggleBarComponent = searchTarget.findViewById(R.id.toggle_bar_search_target);
                // This same state is restored in onSearchTargetToggled, so the bar always returns
                // to it.
                toggleBarComponent.setInitialToggleBarState(false, true);

                toggleBarComponent.setToggleBarSelectedStateListener(state -> onSearchTargetToggled(toggleBarComponent, state));
                needsSearchTarget= false;
            }
    }

    /**
     * Whichever side is chosen, the bar is put back to its initial state. Choosing the left side
     * also shows an info message. The returned value goes back to the listener lambda.
     */
    public final Unit onSearchTargetToggled(ToggleBarComponent toggleBarComponent, ToggleBarSelectedState state) {
        if(state ==  ToggleBarSelectedState.LEFT_SELECTED){
                AlertUtil.showText(getActivity(), R.string.not_allowed_for_teammanager, Style.INFO);
        }
        toggleBarComponent.setInitialToggleBarState(false, true);

        return null;
    }
}
