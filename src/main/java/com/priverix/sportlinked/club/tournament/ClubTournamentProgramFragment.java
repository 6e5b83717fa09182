/*
 * Shows a club tournament's match program as a list under a filter header, with one section per
 * pool. refreshImpl fetches the program through ClubTournamentProgramService, stores it in program
 * and calls updateUI. updateUI has ProgramMatchAdapter rebuild its sections from the chosen pool
 * and the own-matches switch. The header's spinner is fed by PoolFilterAdapter, whose rebuild also
 * replaces the outer poolFilters list that the spinner listener checks positions against.
 * tournament and perspective come from setArguments and must be set before refreshImpl runs, since
 * the request reads both.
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
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentProgramService;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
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
import java.util.logging.Level;

public class ClubTournamentProgramFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Millisecond timestamp as text, renewed on each resume and on each non-invalidating refresh;
     * bindMatch hands it to every match row's ProgramItemMatchViewModel.
     */
    public String lastRefreshTime = String.valueOf(System.currentTimeMillis());

    /**
     * Last fetched program. While it is null the list has no sections and the header hides the
     * own-matches switch.
     */
    public ClubTournamentProgram program;
    /**
     * Spinner entries in display order, replaced as a whole by
     * PoolFilterAdapter.notifyContentChanged.
     */
    public List<PoolFilter> poolFilters;

    public ClubTournament tournament;
    public UserChildPerspective perspective;

    @Override
    public int getTitle() {
        return R.string.program_allcaps;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * Sets up the single RecyclerView with a linear layout, row dividers and sticky headers, and
     * gives it a ProgramMatchAdapter, which updateUI later reads back and casts.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ProgramMatchAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onResume() {
        super.onResume();
        lastRefreshTime = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void refreshImpl(boolean invalidate, Activity activity) {
        // A non-invalidating refresh calls clearCache for MatchLiveStatusService on the entity
        // configuration and renews lastRefreshTime. An invalidating refresh does neither and only
        // passes invalidate on to the HTTP caller factory.
        if (!invalidate) {
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchLiveStatusService.class);

            lastRefreshTime = String.valueOf(System.currentTimeMillis());
        }
        // The request runs on the io scheduler and its response is observed on the main thread,
        // because handling it ends refreshing and touches views.
        HttpApiCallerFactory.entity(getContext(), invalidate).create(ClubTournamentProgramService.class).getClubTournamentProgram(perspective.getDomain(), perspective.getPersonId(), tournament.publicTournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentProgram>() {
                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentProgramFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTournamentProgram response) {
                        handleProgram(response);
                    }

                    // The program is stored before updateUI so that notifySectionsChanged and
                    // PoolFilterAdapter both read the new response.
                    public void handleProgram(final ClubTournamentProgram program) {
                        ClubTournamentProgramFragment.this.program = program;
                        updateUI();
                    }
                });
    }

    @Override
    public void updateUI() {
        ((ProgramMatchAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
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

    public class ProgramMatchAdapter extends AdvancedRecyclerViewAdapter {

        public final PoolFilterAdapter poolFilterAdapter = new PoolFilterAdapter();
        public ProgramMatchAdapter() {
            super(true);
        }

        /**
         * Spinner position last applied, or -1 before the first report. With two or more pools,
         * position 0 is the full-program entry and position p is pool p-1. With one pool there is
         * no such entry, so position 0 is that pool and maps to no filter.
         */
        public int selectedPool = -1;
        public final AdapterView.OnItemSelectedListener poolSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An unchanged position is ignored to avoid a needless rebuild; the initial -1
                // makes sure the first report, position 0, is applied.
                if (selectedPool == position) return;

                // Positions past the current poolFilters list are dropped, and the previous choice
                // stays in effect.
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
                if (program != null) {
                    // For example, with pools A, B and C the spinner shows full program, A, B, C,
                    // so position 2 selects getPools().get(1), which is B. Position 0, -1 or an
                    // out-of-range value gives null, which means no pool filter.
                    final Pool filterPool = selectedPool > 0 && selectedPool <= program.getPools().size() ? program.getPools().get(selectedPool - 1) : null;
                    final List<List<ClubTournamentProgram.ProgramItemTournamentMatch>> matchesPerPool = ClubTournamentProgram.groupPerPool(program.filter(filterPool, ownMatchesOnly));
                    for (final List<ClubTournamentProgram.ProgramItemTournamentMatch> poolMatches : matchesPerPool) {
                        // Each section takes its title from its first match's pool, so every group
                        // returned by groupPerPool must be non-empty.
                        sections.add(new AdapterSection<>(poolMatches.get(0).match.pool.poolName, poolMatches, false));
                    }
                }
                setSections(sections);
                // The spinner entries are rebuilt from the same program, so the pool list stays in
                // step with the sections.
                poolFilterAdapter.notifyContentChanged();
            } catch (IllegalStateException e) {
                LOGGER.log(Level.SEVERE, "Failed to update sections", e);
            }
        }

        /**
         * Stores the switch state and rebuilds, so the own-matches filter is applied together with
         * the selected pool.
         */
        public final void onToggleChanged(final CompoundButton buttonView, final boolean isChecked) {
            ownMatchesOnly = isChecked;
            updateUI();
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_tournamentprogram;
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
            // The switch is shown only when a program is loaded and hasOwnMatches returns true.
            holder.itemView.findViewById(R.id.toggle).setVisibility(program != null && program.hasOwnMatches() ? View.VISIBLE : View.GONE);
            ((SwitchCompat) holder.itemView.findViewById(R.id.toggle)).setOnCheckedChangeListener(this::onToggleChanged);
            poolFilterAdapter.notifyContentChanged();
        }

        @Override
        public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
            bindMatch((ProgramItemViewHolder) holder, (ClubTournamentProgram.ProgramItemTournamentMatch) item);
        }

        public void bindMatch(final ProgramItemViewHolder holder, final ClubTournamentProgram.ProgramItemTournamentMatch match) {
            holder.fillWith(new ProgramItemMatchViewModel(ClubTournamentProgramFragment.this.getContext(), match, match.highlightHome, match.highlightAway, isScrolling(), perspective, lastRefreshTime));
        }

        @Override
        public ProgramItemViewHolder onCreateContentViewHolder(final ViewGroup parent) {
            return new ProgramItemMatchViewHolder(parent);
        }

    }

    /**
     * One spinner entry: the label that bindFilter shows and the pool it stands for, which is null
     * for the full-program entry.
     */
    public static class PoolFilter {

        public String label;
        public Pool pool;

        public PoolFilter(final String label, final Pool pool) {
            this.label = label;
            this.pool = pool;
        }

    }

    public class PoolFilterAdapter extends AdvancedSpinnerAdapter {

        public PoolFilterAdapter() {
            super(false);
        }

        /**
         * Rebuilds the single spinner section from the program's pools in order and replaces
         * poolFilters. The full-program entry is put in front only for two or more pools, so one
         * pool gives one entry and no program gives an empty list.
         */
        private void notifyContentChanged() {
            final List<AdapterSection<?>> sections = new ArrayList<>();
            poolFilters = new ArrayList<>();

            if (program != null) {
                for (final Pool pool : program.getPools()) {
                    poolFilters.add(new PoolFilter(pool.poolName, pool));
                }

                if (poolFilters.size() > 1) {
                    poolFilters.add(0, new PoolFilter(ClubTournamentProgramFragment.this.getString(R.string.full_program), null));
                }
            }

            sections.add(new AdapterSection<>(poolFilters));
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
            bindFilter((SpinnerItemViewHolder) holder, (PoolFilter) item);
        }

        public void bindFilter(final SpinnerItemViewHolder holder, final PoolFilter item) {
            holder.fillWith(item.label);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(final ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

    }

}
