/*
 * Shows the pool assignments of the team held by the parent fragment's view model, with a spinner
 * in the list header for picking one of the team's pools and a list of the teams in the chosen
 * pool below it. A refresh first fetches the team's competition data, then fetches the pool
 * assignments, and copies next and previous match dates from the first response onto the second.
 * The pools are then sorted by next match date and stored in the fragment. The spinner position,
 * kept in the adapter, picks the selected assignment, and its team list becomes the single list
 * section. The spinner adapter and the list adapter both read the fragment's shared pools and
 * selection fields, so each refresh or selection change ends in updateUI to redraw both.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.pool.viewholder.PoolViewHolder;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamCompetitionData;
import com.priverix.sportlinked.team.logic.TeamPoolAssignments;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.team.service.TeamPoolAssignmentsService;
import com.priverix.sportlinked.team.viewholder.TeamForPoolAssignmentViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamInPoolAssignmentViewModel;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsConnectionErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsServerErrorViewHolder;
import com.priverix.sportlinked.viewholder.SectionHeaderViewHolder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import retrofit2.Retrofit;

public class TeamPoolAssignmentsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Created with the fragment and attached to the list in initUI, so the same instance and its
     * stored spinner position survive every refresh.
     */
    private final PoolAssignmentAdapter adapter = new PoolAssignmentAdapter();

    private Team team;
    /**
     * Picked from pools by selectPool; when null, the list has no content section and the section
     * header text is left untouched.
     */
    private PoolAssignment selectedPoolAssignment;
    /**
     * Holds the team's pools sorted by next match date, and may become null when the server sends
     * no pool list.
     */
    private List<TeamPoolAssignments.TeamPool> pools = new ArrayList<>();

    @Override
    public int getTitle() {
        return R.string.poolassignment_allcaps;
    }

    public View getShareView() {
        return findViewById(R.id.list);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void initUI() {
        FragmentActivity activity = requireActivity();

        findViewById(R.id.list).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(activity));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TeamFragmentViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class);

        // Assigned before super.onViewCreated so team is already set when the superclass's view
        // setup runs.
        team = viewModel.getTeam();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean withAnimation, Activity pullRefresh) {
        Retrofit retrofit = HttpApiCallerFactory.entity(pullRefresh, withAnimation);

        TeamCompetitionDataService competitionDataService = retrofit.create(TeamCompetitionDataService.class);
        // The competition data is fetched first only to supply match dates for the assignment
        // pools in attachMatchDates.
        Single<TeamCompetitionData> teamCompetitionDataObservable = competitionDataService.getTeamCompetitionData(team.publicTeamId);

        // Both requests run in sequence on the io scheduler, and the result is delivered on the
        // main thread so the handlers can touch views and adapter state.
        Single<TeamPoolAssignments> assignments = teamCompetitionDataObservable
                .flatMap(data -> getPoolAssignmentsObservable(retrofit, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        assignments
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver()
                {
                    @Override
                    public void onBeforeCallback()
                    {
                        // Stops the refresh indicator before either the success or the error
                        // handler runs.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object assignmentData)
                    {
                        handleAssignments((TeamPoolAssignments) assignmentData);
                    }

                    @Override
                    public void onError(Throwable throwable){
                        super.onError(throwable);
                        // Hands the failure to the adapter, which can then bind its connection or
                        // server error rows, whose retry buttons refresh the parent fragment.
                        adapter.setError(throwable, getAnalyticsScreenName());
                    }

                    @Override
                    public boolean showAlertDialog() {
                        return false;
                    }

                    @Override
                    public Context getContextForObserver()
                    {
                        return pullRefresh;
                    }

                    // A missing pool list is kept as null, not turned into an empty list;
                    // selectPool, the spinner adapter and the section builder each check for null.
                    private void handleAssignments(TeamPoolAssignments assignments)
                    {
                        if (assignments.teamPoolList != null) {
                            pools = PoolExtension.sortPoolsByNextMatchDateTeamPoolAssignment(assignments.teamPoolList);
                        } else {
                            pools = assignments.teamPoolList;
                        }

                        // Reapplies the spinner position the user last chose, so a refresh keeps
                        // the same index, clamped to the new pool count.
                        selectPool(adapter.selectedPosition);
                        updateUI();
                    }
                });
    }

    private void selectPool(int selectedIndex) {
        try {
            // Clamps the index into the pool list; with 3 pools an index of 5 gives min(5, 2) = 2,
            // and -1 gives 0. With an empty list, min(index, -1) is -1 and max gives 0, which
            // fails the bounds check below.
            int position = Math.max(0, Math.min(selectedIndex, pools != null ? pools.size() - 1 : 0));

            if(pools != null && position < pools.size()) {
                selectedPoolAssignment = pools.get(position).poolAssignment;
            }else{
                // Reached for a null or empty pool list, which leaves the list with no content
                // section.
                selectedPoolAssignment = null;
            }
        }catch (Throwable t) {}
    }

    /**
     * Runs only after the competition data has arrived, so the map step can read its pool list.
     */
    private SingleSource<TeamPoolAssignments> getPoolAssignmentsObservable(Retrofit retrofit, TeamCompetitionData data){
        return retrofit.create(TeamPoolAssignmentsService.class)
                .getTeamPoolAssignments(team.publicTeamId)
                .map(assignments -> attachMatchDates(data, assignments));
    }

    /**
     * Changes the fetched TeamPool objects in place and returns the same object. For each team
     * pool it scans every competition pool, so the cost is the product of the two list sizes, and
     * if several pools are equal the last match in data.poolList supplies the dates.
     */
    private static TeamPoolAssignments attachMatchDates(TeamCompetitionData data, TeamPoolAssignments assignments) {
        if (assignments.teamPoolList == null) {
            return assignments;
        }

        for (TeamPoolAssignments.TeamPool teamPool : assignments.teamPoolList) {
            for (Pool pool : data.poolList) {
                // A Pool is compared to a TeamPool through Pool.equals, so the matching rule is
                // whatever that method defines.
                if (pool.equals(teamPool)) {
                    teamPool.nextMatchDate = pool.nextMatchDate;
                    teamPool.previousMatchDate = pool.previousMatchDate;
                }
            }
        }

        return assignments;
    }


    @Override
    public void updateUI() {
        ((RecyclerView) findViewById(R.id.list)).getRecycledViewPool().clear();
        // Called after the recycled views are dropped, so every row is bound again from the new
        // selection.
        adapter.notifySectionsChanged();
    }

    private class PoolAssignmentAdapter extends AdvancedRecyclerViewAdapter {
        final PoolSpinnerAdapter spinnerAdapter = new PoolSpinnerAdapter();
        /**
         * Starts at 0, so the first sorted pool, the one with the earliest next match date, is
         * chosen until the user picks another.
         */
        private int selectedPosition = 0;

        public PoolAssignmentAdapter() {
            super(false);
        }

        @Override
        public void onBindNoResultsConnectionErrorViewHolder(NoResultsConnectionErrorViewHolder holder) {
            holder.setButtonClickListener(this::onConnectionRetry);
        }

        @Override
        public void onBindNoResultsServerErrorViewHolder(NoResultsServerErrorViewHolder holder) {
            holder.setButtonClickListener(this::onServerRetry);
        }

        private void onConnectionRetry(View v) {
            refreshParentFragment();
        }

        private void onServerRetry(View v) {
            refreshParentFragment();
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_competitionfilter_poolassignment;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            AppCompatSpinner competitionsFromHeader = holder.itemView.findViewById(R.id.competitions);

            // The spinner is set up only the first time this header view is bound; later binds
            // keep its adapter and listener, and the pool rows are refreshed through
            // notifyDataSetChanged.
            if (competitionsFromHeader.getAdapter() == null) {
                int selectedPosition = this.selectedPosition;

                competitionsFromHeader.setAdapter(spinnerAdapter);

                // detach the listener while the stored selection is restored
                competitionsFromHeader.setOnItemSelectedListener(null);
                // -1 is skipped because it is not a valid spinner position.
                if (selectedPosition != -1) {
                    competitionsFromHeader.setSelection(selectedPosition);
                }

                competitionsFromHeader.setOnItemSelectedListener(onItemSelectedListener);
            }

            // The share row is shown only when one of the two Config checks is true; otherwise it
            // takes no space.
            holder.itemView.findViewById(R.id.share_button_container).setVisibility(Config.isVoetbalnlApp() || Config.isNHV() ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.share).setOnClickListener(this::share);
        }

        private final AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView view, View view1, int i, long l) {
                // Selecting the position that is already stored does nothing, which avoids
                // rebuilding the list when the spinner reports the current item again.
                if (selectedPosition == i) {
                    return;
                }

                selectedPosition = i;

                // The selection is applied before updateUI so that the rebuilt section uses the
                // new pool's team list.
                selectPool(selectedPosition);

                requireActivity().runOnUiThread(TeamPoolAssignmentsFragment.this::updateUI);
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {
            }
        };

        @Override
        public void onBindSectionHeaderViewHolder(SectionHeaderViewHolder holder, AdapterSection section) {
            TextView descriptionTextView = holder.itemView.findViewById(R.id.special_text);

            // With no selection the text view keeps whatever text and visibility it had before.
            if (selectedPoolAssignment != null) {
                String specialText = selectedPoolAssignment.getSpecialText(holder.itemView.getContext(), selectedPoolAssignment);

                // An empty special text hides the view rather than leaving a blank line.
                descriptionTextView.setVisibility(!specialText.isEmpty() ? View.VISIBLE : View.GONE);

                descriptionTextView.setText(specialText);
            }
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_assignment;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header_poolassignment;
        }

        @Override
        public TeamForPoolAssignmentViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TeamForPoolAssignmentViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object element) {
            bindTeam((TeamForPoolAssignmentViewHolder) holder, (PoolAssignment.TeamInPoolAssignment) element);
        }

        /**
         * Also updates the spinner rows, because the spinner adapter reads the same pools field.
         */
        public void notifySectionsChanged() {
            try {
                spinnerAdapter.notifyDataSetChanged();

                List<AdapterSection> sections = new ArrayList<>();

                // With no selected assignment the section list stays empty, and the adapter is
                // left with just the header and whatever it shows for no results.
                if(selectedPoolAssignment != null) {
                    sections.add(new AdapterSection("", selectedPoolAssignment.teamInPoolAssignmentList));
                }

                // The header is always enabled so the pool spinner stays reachable even when the
                // selected pool has no teams.
                setSupportsHeader(true);
                setSections(sections);
            } catch (IllegalStateException e1) {
                // An IllegalStateException from the adapter update is logged, and the list keeps
                // its earlier sections.
                LOGGER.log(Level.SEVERE, "", e1);
            }
        }

        private void share(View v) {
            FragmentActivity activity = getActivity();
            // Shares the whole list view, spinner header included, under this tab's title.
            ShareUtil.share(activity, getShareView(), getString(getTitle()),
                    ShareUtil.AnalyticsKey.TEAM_POOL_ASSIGNMENT);
        }

        private void openTeam(PoolAssignment.TeamInPoolAssignment team, View anchor) {
            openFragment(TeamFragment.newInstance(team, null));
        }

        /**
         * Content rows exist only when selectedPoolAssignment is non-null, because
         * notifySectionsChanged adds no section otherwise, so the isSameDay call has an object to
         * use.
         */
        public void bindTeam(TeamForPoolAssignmentViewHolder holder, PoolAssignment.TeamInPoolAssignment item) {

            TeamInPoolAssignmentViewModel teamForAssignmentViewModel = new TeamInPoolAssignmentViewModel(
                    item, getActivity(), selectedPoolAssignment.isSameDay(), isScrolling());


            holder.fillWith(teamForAssignmentViewModel);


            // Tapping a row opens that team's fragment, built from the pool-assignment entry.
            holder.itemView.setOnClickListener(anchor -> openTeam(item, anchor));
        }
    }

    /**
     * Reads the fragment's pools field directly, so its rows change as soon as pools is replaced
     * and notifyDataSetChanged is called.
     */
    private class PoolSpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null or empty pool list still reports one row, so the spinner can show the
            // placeholder built in getView.
            if(pools == null){
                return 1;
            }

            return Math.max(pools.size(), 1);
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
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The drop-down list uses the same row layout and binding as the closed spinner.
            return getView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PoolViewHolder poolViewHolder;

            if (convertView == null) {
                // A holder is built either on a new view or around the recycled view; both paths
                // fill it in full below.
                poolViewHolder = new PoolViewHolder(parent);
            } else {
                poolViewHolder = new PoolViewHolder(convertView);
            }

            if(pools != null && position < pools.size()) {
                Pool pool = pools.get(position);
                poolViewHolder.fillWith(new PoolViewModel(pool, getContext()));
            }else{
                // Position 0 reaches this branch when there are no pools, showing the no-pools and
                // no-results strings instead of a pool.
                poolViewHolder.fillWith(new PoolViewModel(getString(R.string.no_pools),
                        getString(R.string.no_results)));
            }

            return poolViewHolder.itemView;
        }
    }
}
