/*
 * Shows a club tournament's match results as a list under a filter header. With no pool chosen
 * there is one titled section per pool; a chosen pool gets a single section. refreshImpl fetches
 * ClubTournamentCompetitionData, stores it in competitionData and calls updateUI. updateUI has
 * ResultsAdapter rebuild its sections from selectedPool and the own-matches switch. The header
 * spinner is fed by ResultsFilterAdapter, whose rebuild replaces the outer poolFilters list used
 * by the spinner listener's bounds check. tournament and perspective are read in setArguments and
 * are needed by every request.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentCompetitionDataService;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentResultsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Last fetched results data. notifySectionsChanged reads tournamentPoolList from it directly,
     * so it expects a response to have been stored first.
     */
    public ClubTournamentCompetitionData competitionData;
    /**
     * Spinner entries in display order, replaced as a whole by
     * ResultsFilterAdapter.notifyContentChanged.
     */
    public List<ResultsFilter> poolFilters;

    public ClubTournament tournament;
    public UserChildPerspective perspective;

    @Override
    public int getTitle() {
        return R.string.results_allcaps;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * Sets up the list with dividers and sticky headers and gives it a ResultsAdapter, which
     * updateUI later reads back and casts.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ResultsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void refreshImpl(boolean invalidate, Activity activity) {
        // The invalidate flag goes only to the HTTP caller factory. The response is observed on
        // the main thread because handling it ends refreshing and updates views.
        HttpApiCallerFactory.entity(getContext(), invalidate).create(ClubTournamentCompetitionDataService.class).getClubTournamentCompetitionData(perspective.getDomain(), perspective.getPersonId(), tournament.publicTournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentCompetitionData>() {
                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentResultsFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTournamentCompetitionData response) {
                        handleCompetitionData(response);
                    }

                    public void handleCompetitionData(final ClubTournamentCompetitionData competitionData) {
                        // The data is stored before updateUI so that both adapters read the new
                        // response.
                        ClubTournamentResultsFragment.this.competitionData = competitionData;
                        updateUI();
                    }
                });
    }

    @Override
    public void updateUI() {
        ((ResultsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    @Override
    public void setArguments(Bundle args, boolean resetTime) {
        super.setArguments(args, resetTime);
        tournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE", "UPDATEMATCH"};
    }

    /**
     * Adapter showing a filter header with a pool spinner and an own-matches switch, followed by
     * MatchResultViewHolder rows.
     */
    public class ResultsAdapter extends AdvancedRecyclerViewAdapter {

        public final ResultsFilterAdapter poolFilterAdapter = new ResultsFilterAdapter();
        public ResultsAdapter() {
            super(true);
        }

        /**
         * Last applied spinner position, or -1 before the first report. With two or more pools,
         * position 0 is the all-results entry and position p is pool p-1. With one pool, position
         * 0 is that pool and maps to no filter, which still lists only that pool.
         */
        public int selectedPool = -1;
        public final AdapterView.OnItemSelectedListener poolSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An unchanged position is ignored; the initial -1 makes sure the first report,
                // position 0, triggers a rebuild.
                if (selectedPool == position) return;

                // Positions past the current poolFilters list are dropped, and the previous choice
                // stays.
                if (position < poolFilters.size()) {
                    selectedPool = position;
                    updateUI();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        public boolean ownMatchesOnly = false;
        public void notifySectionsChanged() {
            try {
                final List<AdapterSection<?>> sections = new ArrayList<>();
                // For example, with pools A and B the spinner shows all results, A, B, so position
                // 2 selects tournamentPoolList.get(1), which is B. Position 0 or -1 gives null.
                final ClubTournamentCompetitionData.TournamentPool filterPool = selectedPool > 0 && selectedPool <= competitionData.tournamentPoolList.size() ? competitionData.tournamentPoolList.get(selectedPool - 1) : null;
                // With no pool chosen, each pool becomes a section titled with its pool name; a
                // chosen pool becomes one section with no title.
                if (filterPool == null) {
                    for (final ClubTournamentCompetitionData.TournamentPool pool : competitionData.tournamentPoolList) {
                        sections.add(new AdapterSection<>(pool.poolName, pool.filter(ownMatchesOnly), false));
                    }
                } else {
                    sections.add(new AdapterSection<>(filterPool.filter(ownMatchesOnly)));
                }

                setSections(sections);
            } catch (IllegalStateException e) {
                // sections are left unchanged
            }
        }

        /**
         * Stores the switch state and rebuilds, so each pool's filter(ownMatchesOnly) call sees
         * the new value.
         */
        private void onToggleChanged(final CompoundButton buttonView, final boolean isChecked) {
            ownMatchesOnly = isChecked;
            updateUI();
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_results;
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_filter_tournament;
        }

        @Override
        public void onBindHeaderViewHolder(final HeaderViewHolder holder) {
            // The choice is read before the adapter and listener are attached so that a position
            // above 0 can be set again on the rebound spinner.
            final int savedSelectedPool = selectedPool;
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.filters)).setAdapter(poolFilterAdapter);
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.filters)).setOnItemSelectedListener(poolSelectedListener);
            if (savedSelectedPool > 0) {
                ((AppCompatSpinner) holder.itemView.findViewById(R.id.filters)).setSelection(savedSelectedPool);
            }
            // The switch is visible only when data is loaded and ownTeamList holds at least one
            // team.
            holder.itemView.findViewById(R.id.toggle).setVisibility(competitionData != null && !competitionData.ownTeamList.isEmpty() ? View.VISIBLE : View.GONE);
            ((SwitchCompat) holder.itemView.findViewById(R.id.toggle)).setOnCheckedChangeListener(this::onToggleChanged);
            // Spinner entries are rebuilt here on each header bind; notifySectionsChanged does not
            // rebuild them.
            poolFilterAdapter.notifyContentChanged();
        }

        @Override
        public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
            bindResult((MatchResultViewHolder) holder, (ClubTournamentCompetitionData.TournamentPool.TournamentMatchResult) item);
        }

        public void bindResult(final MatchResultViewHolder holder, final ClubTournamentCompetitionData.TournamentPool.TournamentMatchResult item) {
            // Each result row receives the item's highlight flags and the adapter's current
            // scrolling state.
            holder.fillWith(new MatchResultViewModel(item, isScrolling(), item.highlightHome, item.highlightAway));
        }

        @Override
        public MatchResultViewHolder onCreateContentViewHolder(final ViewGroup parent) {
            return new MatchResultViewHolder(parent);
        }

    }

    /**
     * One spinner entry: the label that bindFilter shows and its pool, which is null for the
     * all-results entry.
     */
    public static class ResultsFilter {

        public String label;
        public ClubTournamentCompetitionData.TournamentPool pool;

        public ResultsFilter(final String label, final ClubTournamentCompetitionData.TournamentPool pool) {
            this.label = label;
            this.pool = pool;
        }

    }

    public class ResultsFilterAdapter extends AdvancedSpinnerAdapter {

        public ResultsFilterAdapter() {
            super(false);
        }

        /**
         * Rebuilds the single spinner section from tournamentPoolList in order and replaces
         * poolFilters. The all-results entry is put in front only for two or more pools, so one
         * pool gives one entry and missing data gives an empty list.
         */
        private void notifyContentChanged() {
            final List<AdapterSection<?>> sections = new ArrayList<>();
            poolFilters = new ArrayList<>();

            if (competitionData != null) {
                for (final ClubTournamentCompetitionData.TournamentPool pool : competitionData.tournamentPoolList) {
                    poolFilters.add(new ResultsFilter(pool.poolName, pool));
                }

                if (poolFilters.size() > 1) {
                    poolFilters.add(0, new ResultsFilter(ClubTournamentResultsFragment.this.getString(R.string.all_results), null));
                }
            }

            sections.add(new AdapterSection<>(poolFilters));
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
            bindFilter((SpinnerItemViewHolder) holder, (ResultsFilter) item);
        }

        public void bindFilter(final SpinnerItemViewHolder holder, final ResultsFilter item) {
            holder.fillWith(item.label);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(final ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

    }

}
