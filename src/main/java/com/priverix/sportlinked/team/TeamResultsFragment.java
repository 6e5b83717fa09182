/*
 * Shows a team's match results one competition at a time, chosen through a spinner in the list
 * header. refreshImpl fetches the team's competition data and merges three sources into
 * MatchResultsElement items: club results, unbound results and one request per pool. These items
 * are sorted and stored in matchResultsElements. updateUI rebuilds the adapter's sections from the
 * element at selectedIndex, filtered by resultsMode, which a header toggle persists in shared
 * preferences. The fragment, ResultsAdapter and PoolFilterAdapter all read and write the same
 * three fields: selectedIndex, resultsMode and matchResultsElements.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.analytics.AnalyticsToggleButtonChangeListener;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.PoolFragment;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.pool.viewholder.PoolViewHolder;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamCompetitionData;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsConnectionErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsServerErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class TeamResultsFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable {

    /**
     * Set from the parent fragment's TeamFragmentViewModel in onViewCreated. It supplies the id
     * for the competition request and is used to mark this team's side in each match row.
     */
    public Team team;
    /**
     * Holds MatchResultsElement objects and is replaced wholesale after each successful refresh.
     * Spinner positions index straight into it, so its order is the spinner's order.
     */
    public List matchResultsElements = new ArrayList<>();
    /**
     * 0 when the all-results toggle is checked, 1 otherwise, with 1 as the stored default. It is
     * passed to filterOnOwnMatches for pool data.
     */
    public int resultsMode;

    public final ResultsAdapter resultsAdapter = new ResultsAdapter();

    /**
     * Pairs a pool, used for the spinner row and for opening the pool screen, with the results
     * shown when that pool is selected.
     */
    public static class MatchResultsElement {
        public Pool pool;
        public MatchResults matchResults;

        public MatchResultsElement(Pool pool, MatchResults matchResults) {
            this.pool = pool;
            this.matchResults = matchResults;
        }
    }

    /**
     * Renders a header holding the pool spinner and toggle, then one section per result group of
     * the selected element. It also supplies the layouts and retry handlers for the no-results and
     * error states, and its ad cells are set up at construction.
     */
    public class ResultsAdapter extends AdvancedRecyclerViewAdapter {
        public final PoolFilterAdapter poolAdapter = new PoolFilterAdapter();

        /**
         * Stays -1 until the spinner reports a selection. notifySectionsChanged and
         * onBindNoResultsViewHolder also check it against the list size before indexing.
         */
        public int selectedIndex = -1;

        public final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A repeated position is ignored, so reporting the same selection again does not
                // rebuild the sections.
                if (selectedIndex == position) {
                    return;
                }

                selectedIndex = position;
                // The rebuild is posted 10 ms later on the list view rather than run inside the
                // spinner callback, so the sections change after the selection event has finished.
                findViewById(R.id.list).postDelayed(TeamResultsFragment.this::updateUI, 10);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        public ResultsAdapter() {
            super(false);
            setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.TEAM_RESULTS, null, null));
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_competitionfilter;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_results;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header;
        }

        /**
         * Titles a group by its first and last match dates, formatted as day and month name. For
         * example, matches on 3 and 10 March give "3 MARCH - 10 MARCH", and a single day gives
         * just "3 MARCH". An empty list leaves both timestamps at -1.
         */
        private String createSectionTitle(List<MatchResult> matchResultList) {
            long firstTimeStamp = -1L;
            long lastTimeStamp = -1L;
            String firstDate;
            String lastDate;

            for (MatchResult match : matchResultList) {
                // Only the first match sets firstTimeStamp, while lastTimeStamp is overwritten on
                // every pass, so the list order decides which dates bound the title.
                if (firstTimeStamp == -1L) {
                    firstTimeStamp = DateUtil.toUnixTimestampFromServerTimestamp(match.matchDateTime);
                }

                lastTimeStamp = DateUtil.toUnixTimestampFromServerTimestamp(match.matchDateTime);
            }

            firstDate = DateUtil.createClientDateString(firstTimeStamp, "d MMMM");
            lastDate = DateUtil.createClientDateString(lastTimeStamp, "d MMMM");

            if (firstDate.equals(lastDate)) {
                return firstDate.toUpperCase();
            } else {
                return (firstDate + " - " + lastDate).toUpperCase();
            }
        }

        private void onPoolButtonClick(View view) {
            openPoolFragment();
        }

        private void onNoResultsConnectionRetry(View view) {
            refreshParentFragment();
        }

        private void onNoResultsServerRetry(View view) {
            refreshParentFragment();
        }

        /**
         * Takes the selected element, filters pool data by resultsMode and the team, then turns
         * each group into a section titled by its date range. Without a valid selection the
         * section list stays empty, but the header is still enabled, so the spinner stays
         * reachable.
         */
        public void notifySectionsChanged() {
            // Any IllegalStateException raised in this block is caught and ignored.
            try {
                List<AdapterSection> adapterSectionList = new ArrayList<>();

                if (selectedIndex >= 0 && matchResultsElements.size() > selectedIndex) {
                    MatchResultsElement matchResultsEntity = (MatchResultsElement) matchResultsElements.get(selectedIndex);
                    MatchResults matchResults = matchResultsEntity.matchResults;
                    MatchResults groupedResults;

                    // Only PoolCompetitionData is narrowed to the team's own matches; other
                    // MatchResults are grouped as they are.
                    if (matchResults instanceof PoolCompetitionData) {
                        groupedResults = ((PoolCompetitionData) matchResults).filterOnOwnMatches(resultsMode, team);
                    } else {
                        groupedResults = matchResults;
                    }

                    for (List<MatchResult> matchResultList2 : groupedResults.group()) {
                        String sectionTitle = createSectionTitle(matchResultList2);
                        AdapterSection adapterSection = new AdapterSection(sectionTitle, matchResultList2, false);
                        adapterSectionList.add(adapterSection);
                    }
                }

                // The spinner adapter reads matchResultsElements directly, so it is notified here
                // to pick up a replaced or reordered list.
                poolAdapter.notifyDataSetChanged();

                setSupportsHeader(true);
                setSections(adapterSectionList);
            } catch (IllegalStateException e) {

            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
            bindMatchResult((MatchResultViewHolder) viewHolder, (MatchResult) content);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder) {
            AppCompatSpinner poolSpinner = (AppCompatSpinner) viewHolder.itemView.findViewById(R.id.competitions);

            // Setup happens once per spinner instance. An attached adapter means the listeners and
            // toggle are already wired, so rebinding the header does nothing.
            if (poolSpinner.getAdapter() == null) {
                // Saved before wiring and reapplied at the end, so a newly created header shows
                // the pool chosen earlier instead of the first row.
                int tempSelectedIndex = selectedIndex;
                poolSpinner.setAdapter(poolAdapter);
                poolSpinner.setOnItemSelectedListener(itemSelectedListener);

                viewHolder.itemView.findViewById(R.id.pool_button).setOnClickListener(this::onPoolButtonClick);

                // Toggle button
                SharedPreferences prefs = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
                // The mode is stored in the GLOBAL preferences under resultsMode with a default of
                // 1, so it survives restarts and is read again on each header setup.
                resultsMode = prefs.getInt("resultsMode", 1);

                SwitchCompat toggle = (SwitchCompat) viewHolder.itemView.findViewById(R.id.toggle);
                toggle.setText(R.string.all_results);
                // Checked means all results, which is mode 0.
                toggle.setChecked(resultsMode == 0);
                toggle.setOnCheckedChangeListener(new AnalyticsToggleButtonChangeListener() {
                    @Override
                    public String getScreenName() {
                        // Requires the parent fragment to be a BaseTitleFragment, otherwise the
                        // cast throws.
                        return getString(((BaseTitleFragment) getParentFragment()).getTitle());
                    }

                    @Override
                    public String getToggleTitle() {
                        return getString(R.string.all_results);
                    }

                    @Override
                    public String getViewPagerName() {
                        return getString(getTitle());
                    }

                    @Override
                    public void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked) {
                        // The new mode is saved before rebuilding, so a later header setup reads
                        // the same value back.
                        resultsMode = isChecked ? 0 : 1;
                        SharedPreferences prefs = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
                        prefs.edit().putInt("resultsMode", resultsMode).apply();
                        updateUI();
                    }
                });

                // Restores the remembered pool. With -1 the spinner keeps its default first row.
                if (tempSelectedIndex != -1) {
                    poolSpinner.setSelection(tempSelectedIndex);
                }
            }
        }

        @Override
        public void onBindNoResultsConnectionErrorViewHolder(NoResultsConnectionErrorViewHolder viewHolder) {
            // Both retry buttons refresh the parent fragment rather than only this list.
            viewHolder.setButtonClickListener(this::onNoResultsConnectionRetry);
        }

        @Override
        public void onBindNoResultsServerErrorViewHolder(NoResultsServerErrorViewHolder viewHolder) {
            viewHolder.setButtonClickListener(this::onNoResultsServerRetry);
        }

        @Override
        public void onBindNoResultsViewHolder(NoResultsViewHolder viewHolder) {
            // Separates an empty result caused by the own-matches filter (resultsFiltered set on
            // the selected pool data) from having no results at all, and shows exactly one of the
            // two containers.
            boolean filteredResults = selectedIndex >= 0 && matchResultsElements.size() > selectedIndex
                    && ((MatchResultsElement) matchResultsElements.get(selectedIndex)).matchResults instanceof PoolCompetitionData
                    && ((PoolCompetitionData) ((MatchResultsElement) matchResultsElements.get(selectedIndex)).matchResults).resultsFiltered;
            viewHolder.itemView.findViewById(R.id.no_results_container).setVisibility(filteredResults ? View.GONE : View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.results_filtered_container).setVisibility(filteredResults ? View.VISIBLE : View.GONE);
        }

        public void bindMatchResult(MatchResultViewHolder viewHolder, MatchResult match) {
            // Each row gets the scrolling state plus a flag for each side that equals this
            // fragment's team.
            viewHolder.fillWith(new MatchResultViewModel(match, isScrolling(), matchesSelectedTeam(match.homeTeam), matchesSelectedTeam(match.awayTeam)));
        }

        @Override
        public MatchResultViewHolder onCreateContentViewHolder(@NonNull ViewGroup parent) {
            return new MatchResultViewHolder(parent);
        }

        /**
         * Opens the selected pool's screen with the pool passed as bundle arguments. It does
         * nothing before a selection or when there are no elements, and it also applies to the
         * synthetic club and unbound pools.
         */
        public final void openPoolFragment() {
            if (selectedIndex >= 0 && !matchResultsElements.isEmpty()) {
                BaseFragment poolFragment = new PoolFragment();
                Bundle args = new Bundle();
                args.putAll(ArgsUtil.asBundle(((MatchResultsElement) matchResultsElements.get(selectedIndex)).pool, Pool.class));
                poolFragment.setArguments(args);
                openFragment(poolFragment);
            }
        }
    }

    /**
     * Spinner adapter backed directly by matchResultsElements. It always reports at least one row,
     * so an empty list shows a single no-pools placeholder.
     */
    public class PoolFilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With 0 elements this returns 1 and getView fills that row with the placeholder; with
            // 3 elements it returns 3.
            return Math.max(matchResultsElements.size(), 1);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PoolViewHolder holder;

            if (convertView == null) {
                // A recycled view is wrapped in a fresh holder; only a missing view causes a new
                // row to be built from the parent.
                holder = new PoolViewHolder(parent);
            } else {
                holder = new PoolViewHolder(convertView);
            }

            if (position < matchResultsElements.size()) {
                Pool pool = ((MatchResultsElement) matchResultsElements.get(position)).pool;
                holder.fillWith(new PoolViewModel(pool, requireContext()));
            } else {
                holder.fillWith(new PoolViewModel(getString(R.string.no_pools), getString(R.string.no_results)));
            }

            return holder.itemView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The dropdown rows reuse the same layout and data as the closed spinner.
            return getView(position, convertView, parent);
        }
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        // Wires the list to the results adapter with row dividers and sticky section headers.
        findViewById(R.id.list).setNestedScrollingEnabled(true);

        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(resultsAdapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The team is read from the parent fragment's shared view model before super.onViewCreated
        // runs, so it is already set for whatever the base class does next.
        team = new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class).getTeam();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void refreshImpl(final boolean forceRefresh, final Activity activity) {
        // forceRefresh only reaches this factory call. The same Retrofit instance is then reused
        // for every pool request.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, forceRefresh);
        retrofit.create(TeamCompetitionDataService.class)
                .getTeamCompetitionData(team.publicTeamId)
                .toObservable()
                .flatMap(tcd -> loadAllMatchResults(activity, retrofit, tcd))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(List matchResultsElementList) {
                        // Sorting fixes the spinner order. selectedIndex is not reset, so it now
                        // points at whichever element sits at that index.
                        matchResultsElements = PoolExtension.sortPoolsByPreviousMatchDateDescendingTeamResults(matchResultsElementList);
                        updateUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        resultsAdapter.setError(e, getAnalyticsScreenName());
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public boolean showAlertDialog() {
                        return false;
                    }
                });

        // Existing data is redrawn straight away while the asynchronous request is still running.
        if (!matchResultsElements.isEmpty()) {
            updateUI();
        }
    }

    @Override
    public void reloadAds() {
        resultsAdapter.reloadAds();
    }

    @Override
    public void updateUI() {
        resultsAdapter.notifySectionsChanged();
    }

    public final ObservableSource<MatchResultsElement> loadAllMatchResults(Activity activity, Retrofit retrofit, TeamCompetitionData tcd) {
        // merge interleaves its sources, so the collected list follows completion order, and the
        // sort in onDone makes the final order fixed.
        return Observable.merge(loadSportlinkClubResults(tcd, activity), loadUnboundResults(tcd, activity), loadPoolResults(retrofit, tcd));
    }

    public final Observable loadPoolResults(Retrofit retrofit, TeamCompetitionData teamCompetitionData) {
        // With no pools, no pool requests are made. Otherwise a copy of the list is iterated and
        // each pool gets its own request.
        if (teamCompetitionData.poolList.isEmpty()) {
            return Observable.empty();
        }
        List<Pool> pools = new ArrayList<>(teamCompetitionData.poolList);
        return Observable.fromIterable(pools)
                .flatMap(pool -> loadPoolMatchResults(retrofit, pool));
    }

    public static ObservableSource loadPoolMatchResults(Retrofit retrofit, Pool pool) {
        // Pool requests always pass false as the second argument, whatever forceRefresh was.
        return retrofit.create(PoolCompetitionDataService.class).getPoolCompetitionData(pool.poolId, false)
                .toObservable()
                .map(pcd -> createMatchResultsElement(pool, pcd));
    }

    public static MatchResultsElement createMatchResultsElement(Pool pool, PoolCompetitionData pcd) {
        return new MatchResultsElement(pool, pcd);
    }

    public final Observable loadSportlinkClubResults(TeamCompetitionData teamCompetitionData, Activity a) {
        // Club results become a synthetic pool element only when they contain matches; otherwise
        // this source adds nothing to the merged stream.
        if (teamCompetitionData.sportlinkClubMatchResults.matchResultList.isEmpty()) {
            return Observable.empty();
        }
        Pool sportlinkClubMatchesPool = Pool.getSportlinkClubMatchesPool(a);
        return Observable.just(new MatchResultsElement(sportlinkClubMatchesPool, teamCompetitionData.sportlinkClubMatchResults));
    }

    public final Observable loadUnboundResults(TeamCompetitionData teamCompetitionData, Activity a) {
        // Same rule as the club results: unbound matches add an element only when the list is
        // non-empty.
        if (teamCompetitionData.unboundMatchResults.matchResultList.isEmpty()) {
            return Observable.empty();
        }
        Pool unboundMatchesPool = Pool.getUnboundMatchesPool(a);
        return Observable.just(new MatchResultsElement(unboundMatchesPool, teamCompetitionData.unboundMatchResults));
    }

    @Override
    public int getTitle() {
        return R.string.results_allcaps;
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE", "UPDATEMATCH"};
    }

    private boolean matchesSelectedTeam(Team team) {
        // The match team must be non-null, because equals is called on it and compared with the
        // fragment's team.
        return team.equals(this.team);
    }
}
