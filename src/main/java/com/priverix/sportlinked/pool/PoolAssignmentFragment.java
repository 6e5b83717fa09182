/*
 * Shows which teams are assigned to a pool, as a list. setArguments reads the Pool. refreshImpl
 * fetches the assignment for its poolId on an io thread and delivers it on the main thread, where
 * it is stored. updateUI then rebuilds the adapter from that stored assignment. The adapter builds
 * at most one section: its header describes the publish status, each team row opens TeamFragment
 * on tap, and the top header offers sharing in some app configurations.
 */
package com.priverix.sportlinked.pool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.datamodel.PoolAssignmentEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.pool.service.PoolAssignmentService;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.viewholder.TeamForPoolAssignmentViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamInPoolAssignmentViewModel;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.SectionHeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class PoolAssignmentFragment extends RefreshableSubFragment implements ScrollFragment {
    /**
     * Set by setArguments and read by refreshImpl for its poolId, so arguments must be applied
     * before the first refresh.
     */
    public Pool pool;
    /**
     * Null until the first response arrives. While it is null, notifySectionsChanged builds zero
     * sections.
     */
    public PoolAssignment poolAssignment;

    /**
     * Installs the adapter that updateUI later casts to PoolAssignmentAdapter, so this must run
     * before any updateUI call.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new PoolAssignmentAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    /**
     * Clears the recycled view pool, then rebuilds the sections from the current poolAssignment.
     */
    @Override
    public void updateUI() {
        ((RecyclerView) findViewById(R.id.list)).getRecycledViewPool().clear();
        ((PoolAssignmentAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    @Override
    public void refreshImpl(final boolean refresh, final Activity activity) {
        // The refresh flag goes to the caller factory. The call is subscribed on the io scheduler,
        // observed on the main thread, and tied to the fragment through autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, refresh).create(PoolAssignmentService.class)
                .getPoolAssignment(pool.poolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<PoolAssignment>() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(PoolAssignment response) {
                        onAssignmentLoaded(response);
                    }

                    // Stores the response first, because updateUI reads the poolAssignment field
                    // to build the sections.
                    public void onAssignmentLoaded(PoolAssignment response) {
                        poolAssignment = response;
                        updateUI();
                    }
                });
    }

    public View getShareView() {
        return findViewById(R.id.list);
    }

    @Override
    public int getTitle() {
        return R.string.poolassignment_allcaps;
    }

    @Override
    public void setArguments(final Bundle args, final boolean needsRefresh) {
        super.setArguments(args, needsRefresh);
        pool = ArgsUtil.fromArgs(args, Pool.class);
    }

    public class PoolAssignmentAdapter extends AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, PoolAssignment.TeamInPoolAssignment> {
        public final int initialPosition;

        public PoolAssignmentAdapter() {
            // The superclass flag is true under the same two configurations that make the share
            // button visible in the header.
            super(Config.isVoetbalnlApp() || Config.isNHV());
            initialPosition = 0;
        }

        @Override
        public void onBindContentViewHolder(final RecyclerView.ViewHolder viewHolder, final PoolAssignment.TeamInPoolAssignment data) {
            bindTeamViewHolder((TeamForPoolAssignmentViewHolder) viewHolder, data);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_competitionfilter_poolassignment;
        }

        @Override
        public void onBindHeaderViewHolder(final HeaderViewHolder headerViewHolder) {
            // INVISIBLE hides the competition filter but keeps its space in the layout, unlike
            // GONE.
            headerViewHolder.itemView.findViewById(R.id.competitions).setVisibility(View.INVISIBLE);
            headerViewHolder.itemView.findViewById(R.id.share).setVisibility(Config.isVoetbalnlApp() || Config.isNHV() ? View.VISIBLE : View.GONE);
            headerViewHolder.itemView.findViewById(R.id.share).setOnClickListener(this::shareContent);
        }

        @Override
        public void onBindSectionHeaderViewHolder(final SectionHeaderViewHolder sectionHeaderViewHolder, final AdapterSection<PoolAssignment.TeamInPoolAssignment> section) {
            // The section title is the date string set in notifySectionsChanged. An empty title
            // hides the special text and skips the formatting below.
            sectionHeaderViewHolder.itemView.findViewById(R.id.special_text).setVisibility(TextUtils.isEmpty(section.getTitle()) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(section.getTitle())) {
                final String poolAssignmentPublishString;

                // This branch only runs with a non-ALL publish type. An infinite date gives the
                // no-date message. Otherwise NONE gives publishdate_none and any other type gives
                // the pool-assignment-only text, both with the date formatted as "EEEE d MMMM"
                // (weekday, day, month).
                if (DateUtil.isInfinite(poolAssignment.publishDate) && poolAssignment.publishType != PoolAssignmentEntity.PublishType.ALL) {
                    poolAssignmentPublishString = getString(R.string.poolassignment_publishdate_none_no_date);
                } else {
                    final int stringId = poolAssignment.publishType == PoolAssignmentEntity.PublishType.NONE ? R.string.poolassignment_publishdate_none : R.string.poolassignment_publishdate_pool_assignment_only;
                    poolAssignmentPublishString = getString(stringId, DateUtil.createClientDateString(poolAssignment.publishDate, "EEEE d MMMM"));
                }

                ((TextView) sectionHeaderViewHolder.itemView.findViewById(R.id.special_text)).setText(poolAssignmentPublishString);
            }
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header_poolassignment;
        }

        @Override
        public TeamForPoolAssignmentViewHolder onCreateContentViewHolder(final ViewGroup parent) {
            return new TeamForPoolAssignmentViewHolder(parent);
        }

        public final void openTeam(final PoolAssignment.TeamInPoolAssignment poolAssignmentTeam, final View view) {
            openFragment(TeamFragment.newInstance(poolAssignmentTeam, null));
        }

        public void bindTeamViewHolder(final TeamForPoolAssignmentViewHolder viewHolder, final PoolAssignment.TeamInPoolAssignment team) {
            // Passes the same-day flag and the current scrolling state into each row's view model.
            viewHolder.fillWith(new TeamInPoolAssignmentViewModel(team, getActivity(), poolAssignment.isSameDay(), isScrolling()));
            // The lambda captures this row's team, so a tap opens the team bound here.
            viewHolder.itemView.setOnClickListener(view -> openTeam(team, view));
        }

        public void notifySectionsChanged() {
            try {
                final List<AdapterSection<PoolAssignment.TeamInPoolAssignment>> sections = new ArrayList<>();

                if (poolAssignment != null) {
                    // The title is the publish date only when the type is not ALL and the date is
                    // non-empty. For example, type ALL with a date gives "", which hides the
                    // header text.
                    final String date = poolAssignment.publishType != PoolAssignmentEntity.PublishType.ALL && !TextUtils.isEmpty(poolAssignment.publishDate) ? poolAssignment.publishDate : "";
                    sections.add(new AdapterSection<>(date, poolAssignment.teamInPoolAssignmentList));
                }

                setSections(sections);
            } catch (final IllegalStateException e) {
                // An IllegalStateException from building or setting the sections is logged at
                // SEVERE instead of being thrown.
                PoolAssignmentFragment.this.LOGGER.log(Level.SEVERE, "", e);
            }
        }

        private void shareContent(final View view) {
            // Shares the list view with the fragment title as text, tagged with the
            // POOL_ASSIGNMENT analytics key.
            ShareUtil.share(getActivity(), getShareView(), getString(getTitle()), ShareUtil.AnalyticsKey.POOL_ASSIGNMENT);
        }
    }
}
