/*
 * Lists a pool's match results in dated sections. refreshImpl fetches the pool's competition data,
 * stores it and calls updateUI, which clears recycled row holders and rebuilds the sections from
 * competitionData.group(). Each section header shows the date, or date range, of its results in
 * upper case. When there are no results, the no-results row shows either a plain empty message or
 * a filtered-results message, depending on competitionData.resultsFiltered.
 */
package com.priverix.sportlinked.pool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class PoolResultsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Null until the first successful refresh; in this class updateUI is called only after it has
     * been set.
     */
    public PoolCompetitionData competitionData;
    public Pool pool;

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE", "UPDATEMATCH"};
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int getTitle() {
        return R.string.results_allcaps;
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ResultsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

     /**
      * Uses the activity passed in both for the Retrofit instance and as the observer context. The
      * second request argument is always false. The result comes back on the main thread, and the
      * subscription is disposed with the fragment's lifecycle.
      */
     @Override
     public void refreshImpl(boolean cache, Activity activity) {
         Retrofit apiCaller = HttpApiCallerFactory.entity(activity, cache);
         apiCaller.create(PoolCompetitionDataService.class).getPoolCompetitionData(pool.poolId, false)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .as(this.autoDisposeConverter())
                 .subscribe(new BaseObserver<PoolCompetitionData>() {

                     @Override
                     public Context getContextForObserver() {
                         return activity;
                     }

                     @Override
                     public void onDone(PoolCompetitionData response) {
                         // Stored before the redraw because the section builder and the no-results
                         // row both read this field.
                         competitionData = response;
                         updateUI();
                     }

                     @Override
                     public void onBeforeCallback() {
                         // Ends the refresh state through the observer's pre-callback hook rather
                         // than in onDone.
                         doneRefreshing();
                     }

                 });
     }

    @Override
    public void setArguments(Bundle b, boolean history) {
        super.setArguments(b, history);
        pool = ArgsUtil.fromArgs(b, Pool.class);
    }

    /**
     * Clears the recycled view pool before re-sectioning, so rows for the new data use newly
     * created or already attached holders rather than pooled ones.
     */
    @Override
    public void updateUI() {
        ((RecyclerView) findViewById(R.id.list)).getRecycledViewPool().clear();
        ((ResultsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    public class ResultsAdapter extends AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, MatchResult> {

        public ResultsAdapter() {
            super(false);
        }

        public void bindResult(MatchResultViewHolder viewHolder, MatchResult result) {
            MatchResultViewModel model = new MatchResultViewModel(result, isScrolling(), false, false);
            viewHolder.fillWith(model);
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.include_results_filtered;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, MatchResult item) {
            bindResult((MatchResultViewHolder) viewHolder, item);
        }

        @Override
        public void onBindNoResultsViewHolder(NoResultsViewHolder holder) {
            // The flag counts as false when no data has arrived, which shows the plain no-results
            // container; when true, only the filtered container is visible.
            boolean resultsFiltered = competitionData != null && competitionData.resultsFiltered;
            holder.itemView.findViewById(R.id.no_results_container).setVisibility(resultsFiltered ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.results_filtered_container).setVisibility(resultsFiltered ? View.VISIBLE : View.GONE);
        }

        @Override
        public MatchResultViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new MatchResultViewHolder(parent);
        }

        /**
         * Expects competitionData to be set, since group() is called on it, and makes one section
         * per group, titled by formatSectionTitle. An IllegalStateException while building or
         * setting the sections is swallowed, and that update is skipped.
         */
        public void notifySectionsChanged() {
            try {
                List<AdapterSection<MatchResult>> sections = new ArrayList<>();
                List<List<MatchResult>> resultsPerDay = competitionData.group();
                for (List<MatchResult> results : resultsPerDay) {
                    sections.add(new AdapterSection<>(formatSectionTitle(results), results, false));
                }
                setSections(sections);
            } catch (IllegalStateException e) {
                // Ignored
            }
        }

        /**
         * Takes the times of the first and last results in list order, not the earliest and
         * latest, and formats both as "d MMMM". Equal strings give a single date such as "3 JUNE";
         * otherwise it gives a range such as "3 JUNE - 4 JUNE". An empty list passes -1 for both,
         * and upper-casing uses the default locale.
         */
        public final String formatSectionTitle(List<MatchResult> results) {
            long first = -1;
            long last = -1;
            for (MatchResult result : results) {
                if (first == -1) {
                    first = DateUtil.toUnixTimestampFromServerTimestamp(result.matchDateTime);
                }
                // Only the first item sets first, but every item overwrites last, so last ends up
                // holding the final item's time.
                last = DateUtil.toUnixTimestampFromServerTimestamp(result.matchDateTime);
            }
            String firstStr = DateUtil.createClientDateString(first, "d MMMM");
            String lastStr = DateUtil.createClientDateString(last, "d MMMM");
            if (firstStr.equals(lastStr)) {
                return firstStr.toUpperCase();
            }
            return (firstStr + " - " + lastStr).toUpperCase();
        }
    }
}
