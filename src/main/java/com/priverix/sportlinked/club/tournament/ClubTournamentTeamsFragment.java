/*
 * Shows a club tournament's teams in a sectioned list: the user's own teams come first, then one
 * section per pool that has a standing. refreshImpl loads competition data for the tournament and
 * perspective set in setArguments. It stores the data on the main thread and calls updateUI, which
 * makes the adapter rebuild its sections from the stored field. Own-team rows are highlighted, and
 * tapping one opens the team setup screen with this fragment's arguments plus that own team.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentCompetitionDataService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentTeamsFragment extends RefreshableSubFragment implements ScrollFragment {
    public ClubTournament clubTournament;
    /**
     * Null until the first load finishes; until then the adapter builds no sections.
     */
    public ClubTournamentCompetitionData competitionData;
    public UserChildPerspective perspective;

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * The adapter must be a TeamsAdapter, because updateUI casts to it.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new TeamsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void refreshImpl(boolean loadFromCache, Activity rootActivity) {
        // loadFromCache lets a refresh be served from the cache. The request runs on an IO thread,
        // and its result is handled on the main thread, where views may be touched.
        HttpApiCallerFactory.entity(getContext(), loadFromCache)
                .create(ClubTournamentCompetitionDataService.class)
                .getClubTournamentCompetitionData(perspective.getDomain(), perspective.getPersonId(), clubTournament.publicTournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentCompetitionData>() {
                    // The data must be stored before updateUI runs, because the section rebuild
                    // reads the field rather than this argument.
                    public void onCompetitionDataLoaded(ClubTournamentCompetitionData competitionData) {
                        setCompetitionData(competitionData);
                        ClubTournamentTeamsFragment.this.updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentTeamsFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        ClubTournamentTeamsFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTournamentCompetitionData competitionData) {
                        onCompetitionDataLoaded(competitionData);
                    }
                });
    }

    @Override
    public void setArguments(Bundle args, boolean initialSetup) {
        super.setArguments(args, initialSetup);
        clubTournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public void updateUI() {
        ((TeamsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * The layout must contain R.id.list, which every list access in this class looks up.
     */
    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int getTitle() {
        return R.string.teams_allcaps;
    }

    public class TeamsAdapter extends AdvancedRecyclerViewAdapter {
        public TeamsAdapter() {
            super(false);
        }

        public void notifySectionsChanged() {
            // Rebuilds all sections from scratch on each call. For example, one own team, pool A
            // with a four-team standing and pool B without a standing give two sections: the
            // own-team heading with one row and A with four rows; B is left out.
            try {
                List<AdapterSection> sections = new ArrayList<>();
                if (competitionData != null) {
                    if (!competitionData.ownTeamList.isEmpty()) {
                        // Copies into new lists, so the adapter holds its own lists rather than
                        // those inside the competition data.
                        List<ClubTournamentCompetitionData.OwnTeam> ownTeamList = new ArrayList<>(competitionData.ownTeamList);
                        sections.add(new AdapterSection(ClubTournamentTeamsFragment.this.getString(R.string.own_team), ownTeamList));
                    }
                    for (ClubTournamentCompetitionData.TournamentPool pool : competitionData.tournamentPoolList) {
                        if (pool.poolStanding != null) {
                            List<Team> teamList = new ArrayList<>(pool.poolStanding.poolStandingTeamList);
                            sections.add(new AdapterSection(pool.poolName, teamList));
                        }
                    }
                }
                // Reached only when every getString above succeeded. Fragment.getString throws
                // IllegalStateException when the fragment is detached; the catch then skips this
                // call and the old sections stay.
                setSections(sections);
            } catch (IllegalStateException ignored) {
            }
        }

        @Override
        public TeamViewHolder onCreateContentViewHolder(ViewGroup root) {
            return new TeamViewHolder<>(root, R.layout.actions_more);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            // Every item, own-team entries included, is cast to Team, so each section's list must
            // hold Team instances.
            bindTeam((TeamViewHolder) holder, (Team) item);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_clubteams;
        }

        /**
         * competitionData is non-null here, because sections exist only after it is set. A
         * non-null result from getOwnTeam marks one of the user's teams: its name is highlighted
         * and the more icon is shown, while other rows hide the icon.
         */
        public void bindTeam(TeamViewHolder holder, Team team) {
            holder.fillWith(new TeamViewModel(team, ClubTournamentTeamsFragment.this.getContext(), isScrolling()));
            ClubTournamentCompetitionData.OwnTeam ownTeam = competitionData.getOwnTeam(team);
            Util.highlight(ownTeam != null, (TextView) holder.itemView.findViewById(R.id.first_name), ClubTournamentTeamsFragment.this.getResources());
            holder.itemView.findViewById(R.id.more).setVisibility(ownTeam == null ? View.GONE : View.VISIBLE);
            // The listener is set on every row, so a recycled holder never keeps an earlier row's
            // listener; onOwnTeamClicked does nothing when ownTeam is null.
            holder.itemView.setOnClickListener(v -> onOwnTeamClicked(ownTeam, v));
        }

        public final void onOwnTeamClicked(ClubTournamentCompetitionData.OwnTeam ownTeam, View v) {
            if (ownTeam != null) {
                BaseFragment frag = new ClubTournamentTeamSetupFragment();
                // Copying this fragment's arguments passes on the tournament and perspective read
                // in setArguments, and the chosen own team is added on top.
                Bundle bundle = new Bundle(ClubTournamentTeamsFragment.this.getArguments());
                bundle.putAll(ArgsUtil.asBundle(ownTeam, ClubTournamentCompetitionData.OwnTeam.class));
                frag.setArguments(bundle);
                ClubTournamentTeamsFragment.this.openFragment(frag);
            }
        }
    }

    public void setCompetitionData(ClubTournamentCompetitionData competitionData) {
        this.competitionData = competitionData;
    }
}
