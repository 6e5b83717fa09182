/*
 * Shows a club tournament's pool standings through the list and header handling of
 * BaseStandingsFragment. setArguments must run before refreshImpl, because the request reads the
 * tournament id and the perspective's domain and person id. When competition data arrives,
 * onCompetitionData replaces poolSections with one section per pool that has a standing. It also
 * puts a combined full-standings section first, then calls updateUI, and getPoolSections hands
 * that list to the base class. Teams found in the data's own-team list are highlighted in every
 * section.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentCompetitionDataService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;
import com.priverix.sportlinked.standing.BaseStandingsFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.viewholder.SectionHeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentStandingsFragment extends BaseStandingsFragment {
    /**
     * Set from the arguments bundle; its publicTournamentId selects which competition data
     * refreshImpl loads.
     */
    public ClubTournament tournament;
    /**
     * Supplies the domain and person id for each request, so it must be set before refreshImpl
     * runs.
     */
    public UserChildPerspective userPerspective;
    /**
     * Starts empty, so no sections exist before the first response. Each response assigns a new
     * list instead of editing this one, so anything still holding the old reference keeps the old
     * sections.
     */
    public List<AdapterSection<BaseStandingsFragment.PoolElement>> poolSections = new ArrayList<>();

    @Override
    public void setArguments(Bundle bundle, boolean isSavedInstanceState) {
        // Both values are read from the bundle by class, so the caller must have put a
        // ClubTournament and a UserChildPerspective into it.
        super.setArguments(bundle, isSavedInstanceState);
        this.tournament = ArgsUtil.fromArgs(bundle, ClubTournament.class);
        this.userPerspective = ArgsUtil.fromArgs(bundle, UserChildPerspective.class);
    }

    @Override
    public List<AdapterSection<BaseStandingsFragment.PoolElement>> getPoolSections() {
        return poolSections;
    }

    @Override
    public int getSectionHeaderLayout() {
        return R.layout.list_item_tournament_standings_header;
    }

    @Override
    public void onBindSectionHeaderViewHolder(SectionHeaderViewHolder viewHolder, AdapterSection<PoolStandingTeam> section) {
        // Each header shows only its section's title.
        TextView header = viewHolder.itemView.findViewById(R.id.header);
        header.setText(section.getTitle());
    }

    @Override
    public PoolViewModel getPoolViewModel(Pool pool) {
        // The view model is built from the pool name alone, with the second argument left null.
        return new PoolViewModel(pool.poolName, null);
    }

    @Override
    public boolean isShareEnabled() {
        // Sharing is off here, yet getShareAnalyticsKey still returns a key, because its result is
        // marked NonNull.
        return false;
    }

    @NonNull
    @Override
    public ShareUtil.AnalyticsKey getShareAnalyticsKey() {
        return ShareUtil.AnalyticsKey.CLUBTOURNAMENT_STANDINGS;
    }

    @Override
    public void refreshImpl(boolean isPullToRefresh, Activity activity) {
        // The competition data is requested on the io scheduler, and the result is handled on the
        // main thread.
        HttpApiCallerFactory.entity(getContext(), isPullToRefresh)
                .create(ClubTournamentCompetitionDataService.class)
                .getClubTournamentCompetitionData(
                        this.userPerspective.getDomain(),
                        this.userPerspective.getPersonId(),
                        this.tournament.publicTournamentId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onBeforeCallback() {
                        // The refresh state is ended in the before-callback hook, not in onDone.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object newDataObject) {
                        // The result arrives as Object and is cast, so the service must yield
                        // ClubTournamentCompetitionData.
                        onCompetitionData((ClubTournamentCompetitionData)newDataObject);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    private void onCompetitionData(ClubTournamentCompetitionData competitionData) {
                        // A fresh list on each response, so a second refresh does not add to the
                        // sections from the first.
                        poolSections = new ArrayList<>();
                        // Gathers each standing-bearing pool's name and team list in pool order;
                        // it becomes the team list of the full-standings element.
                        final List<Tuple<String,List<PoolStandingTeam>>> fullStandingPoolTeams = new ArrayList<>();
                        for (final ClubTournamentCompetitionData.TournamentPool tournamentPool: competitionData.tournamentPoolList) {
                            // A pool without a standing gets no section of its own and no place in
                            // the full standings. Example: pools A, B and C, where B has no
                            // standing, give sections [full(A, C), A, C].
                            if (tournamentPool.poolStanding != null) {
                                final List<BaseStandingsFragment.PoolElement> poolElements = new ArrayList<>();
                                // Each per-pool section holds a single element that wraps that
                                // pool.
                                poolElements.add(new BaseStandingsFragment.PoolElement() {
                                    @Override
                                    public Pool getPool() {
                                        return tournamentPool;
                                    }

                                    @Override
                                    public List getPeriodStandings() {
                                        return null;
                                    }

                                    @Override
                                    public List<Tuple<String, List<PoolStandingTeam>>> getTeams() {
                                        // A new one-entry list is built on each call, pairing the
                                        // pool name with its standing teams.
                                        final List<Tuple<String,List<PoolStandingTeam>>> list = new ArrayList<>();
                                        list.add(new Tuple<>(tournamentPool.poolName, tournamentPool.poolStanding.poolStandingTeamList));
                                        return list;
                                    }

                                    @Override
                                    public boolean shouldHighlight(Team team) {
                                        // Highlighting relies on List.contains, so it depends on
                                        // how Team defines equals.
                                        return competitionData.ownTeamList.contains(team);
                                    }

                                    @Override
                                    public boolean isResultsFiltered() {
                                        return false;
                                    }
                                });
                                fullStandingPoolTeams.add(new Tuple<>(tournamentPool.poolName, tournamentPool.poolStanding.poolStandingTeamList));
                                poolSections.add(new AdapterSection<>(poolElements));
                            }
                        }

                        // The full-standings section is always added, even when no pool has a
                        // standing; in that case it holds an empty team list.
                        final List<BaseStandingsFragment.PoolElement> poolElements = new ArrayList<>();

                        poolElements.add(0, new BaseStandingsFragment.PoolElement() {
                            @Override
                            public Pool getPool() {
                                // A new Pool is built on each call, of tournament-competition kind
                                // and titled with the full_standings string.
                                return new Pool(PoolEntity.CompetitionKind.TOURNAMENT_COMPETITION, null, 0, getString(R.string.full_standings), 0L);
                            }

                            @Override
                            public List getPeriodStandings() {
                                return null;
                            }

                            @Override
                            public List<Tuple<String,List<PoolStandingTeam>>> getTeams() {
                                // Returns the shared list filled by the loop, with one entry per
                                // pool that has a standing.
                                return fullStandingPoolTeams;
                            }

                            @Override
                            public boolean shouldHighlight(Team team) {
                                return competitionData.ownTeamList.contains(team);
                            }

                            @Override
                            public boolean isResultsFiltered() {
                                return false;
                            }
                        });
                        // Inserting at index 0 puts the full standings ahead of the per-pool
                        // sections before updateUI redraws.
                        poolSections.add(0, new AdapterSection<>(poolElements));
                        updateUI();
                    }
                });
    }

}
