/*
 * Shows a team's match program as a list grouped by day, under a header row with a pool selector,
 * an all-matches toggle, a calendar sync button and a pool button. refreshImpl fetches the current
 * user and the team program in parallel, and fetches pool assignments only when the program
 * reports no matches. It stores the combined result in teamProgramData and perspective, then
 * updateUI rebuilds the adapter sections from it. The spinner, the toggle and section binding all
 * read the shared fields teamProgramData, pool and filterByTeam, and every change to them is
 * followed by updateUI. The team comes from the parent fragment's view model in onViewCreated.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.analytics.AnalyticsToggleButtonChangeListener;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.PoolFragment;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.pool.viewholder.PoolViewHolder;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPoolAssignments;
import com.priverix.sportlinked.team.logic.TeamProgram;
import com.priverix.sportlinked.team.service.TeamPoolAssignmentsService;
import com.priverix.sportlinked.team.service.TeamProgramService;
import com.priverix.sportlinked.user.calendar.helper.CalendarPurchaseUtil;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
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
import com.priverix.sportlinked.viewholder.SectionHeaderViewHolder;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public class TeamProgramFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable
{

    /**
     * Set from the parent's view model and used for the program request, the team filter, the
     * calendar purchase and the home/away checks.
     */
    Team team;
    private final ProgramAdapter adapter = new ProgramAdapter();

    /**
     * Null until the first successful load; the adapters treat null as no data.
     */
    private TeamProgramData teamProgramData;
    /**
     * Built from the loaded user and handed to every match item view model.
     */
    private UserChildPerspective perspective;
    /**
     * True limits the list to this team's matches; the header toggle stores the opposite of its
     * checked state.
     */
    private boolean filterByTeam = true;
    /**
     * Null means the full program; otherwise it is the pool picked in the spinner.
     */
    private Pool pool;
    /**
     * Milliseconds as a string, reset on resume and on automatic refresh, and passed to each match
     * item view model.
     */
    private String lastRefreshTime = String.valueOf(System.currentTimeMillis());


    /**
     * Pairs the program with pool assignments, which stay null unless the program had no matches.
     */
    private static class TeamProgramData
    {
        private final TeamProgram program;
        private final TeamPoolAssignments poolAssignments;

        TeamProgramData(TeamProgram program, TeamPoolAssignments poolAssignments)
        {
            this.program = program;
            this.poolAssignments = poolAssignments;
        }
    }

    @Override
    public RecyclerView getScrollRecyclerView()
    {
        return findViewById(R.id.list);
    }

    @Override
    public int getTitle()
    {
        return R.string.program_allcaps;
    }

    @Override
    public int getRootLayout()
    {
        return R.layout.fragment_list;
    }

    @Override
    public void initUI()
    {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

	@Override
	public void onResume()
	{
		super.onResume();

		// Match rows bound after a resume receive this newer time.
		lastRefreshTime = String.valueOf ( System.currentTimeMillis() );
	}


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        // The view model is scoped to the parent fragment, so this sub fragment reads the same
        // team instance as its parent.
        TeamFragmentViewModel teamFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class);
        team = teamFragmentViewModel.getTeam();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String[] refreshFor()
    {
    	return new String[]{ "FINALIZE", "UPDATEMATCH" };
    }


    @Override
    public void refreshImpl(boolean byUser, final Activity activity)
    {
        if (!byUser) {
			// Automatic refreshes drop cached MatchLiveStatusService responses and reset the
			// refresh time, so live status is requested again.
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(requireContext()), MatchLiveStatusService.class);
			lastRefreshTime = String.valueOf ( System.currentTimeMillis() );
		}

        Retrofit entity = HttpApiCallerFactory.entity(getContext(), byUser);
        Retrofit entityUser = HttpApiCallerFactory.entity(activity, true);

        Single<TeamProgram> teamProgramObservable = entity.create(TeamProgramService.class)
                .getTeamProgram(team.publicTeamId);

        // zip waits for both the user request and the program-then-assignments chain and emits a
        // Tuple with the user as x and the program data as y; if either fails, the observer's
        // onError runs. Work runs on the io scheduler, results arrive on the main thread, and the
        // subscription is bound to this fragment's lifecycle through autoDispose.
        Single loadTeamProgramData = Single.zip(
                entityUser.create(UserService.class).getUser(),
                teamProgramObservable.flatMap(
                        program -> loadPoolAssignments(entity, program)),
                Tuple::new);

        ((SingleSubscribeProxy) loadTeamProgramData.subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .as(autoDisposeConverter()))
                           .subscribe(new BaseObserver()
                           {
                               @Override
                               public void onBeforeCallback()
                               {
                                   // Ends the refresh indicator before the result or the error is
                                   // handled.
                                   doneRefreshing();
                               }

                               @Override
                               public boolean showAlertDialog()
                               {
                                   // No dialog for failures; the error is shown inside the list
                                   // through adapter.setError instead.
                                   return false;
                               }

                               @Override
                               public Context getContextForObserver()
                               {
                                   return requireContext();
                               }

                               @Override
                               public void onError(Throwable t)
                               {
                                   super.onError(t);
                                   adapter.setError(t, getAnalyticsScreenName());
                               }

                               @Override
                               public void onDone(Object o)
                               {
                                   // The cast follows the zip order: x is the user, y the program
                                   // data.
                                   Tuple<User, TeamProgramData> data = (Tuple<User, TeamProgramData>) o;
                                   teamProgramData = data.y;
                                   perspective = new UserChildPerspective(0, data.x);
                                   updateUI();
                               }
                           });

        // Redraws right away with data from an earlier load while the new request is still
        // running.
        if (teamProgramData != null)
            updateUI();
    }

    /**
     * When the program has no matches, the team's pool assignments are loaded so that an
     * empty-titled section can show the pool's special text; otherwise the program is wrapped with
     * null assignments.
     */
    private SingleSource loadPoolAssignments(Retrofit entity, TeamProgram program)
    {
        if (program.isNoMatchesFound())
        {
            return entity.create(TeamPoolAssignmentsService.class)
                    .getTeamPoolAssignments(team.publicTeamId)
                    .flatMap(poolAssignments -> toProgramData(program, poolAssignments));
        }
        return Single.just(new TeamProgramData(program, null));
    }

    /**
     * Used inside flatMap to wrap the two results in one program data object.
     */
    private static SingleSource toProgramData(TeamProgram program, TeamPoolAssignments poolAssignments)
    {
        return Single.just(new TeamProgramData(program, poolAssignments));
    }

    @Override
    public void reloadAds()
    {
        adapter.reloadAds();
    }

    @Override
    public void updateUI()
    {
        adapter.notifySectionsChanged();
    }

    /**
     * Turns teamProgramData into day sections of match rows, with one filter header on top and the
     * no-results and error rows handled by the base adapter.
     */
    private class ProgramAdapter extends AdvancedRecyclerViewAdapter
    {

        private final PoolSpinnerAdapter poolAdapter = new PoolSpinnerAdapter();
        ProgramAdapter()
        {
            super(false);
            // Ad cells for the team program location, with both other arguments null.
            setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.TEAM_PROGRAM, null, null));
        }

        /**
         * Only the first section decides. A day section has a formatted date as title and gets the
         * default header layout. The empty-titled placeholder, or an empty section list, gets the
         * special text layout that onBindSectionHeaderViewHolder fills.
         */
        @Override
        public int getSectionHeaderLayout()
        {
            boolean hasSectionHeader = false;
            String firstSectionTitle = !getSections().isEmpty() ? ((AdapterSection) getSections().get(0)).getTitle() : "";
            if (!TextUtils.isEmpty(firstSectionTitle)) {
                hasSectionHeader = true;
            }

            if (hasSectionHeader)
                return super.getSectionHeaderLayout();

            return R.layout.list_item_header_special_text;
        }

        @Override
        public int getHeaderLayout()
        {
            return R.layout.list_item_teamprogram_filter;
        }

        @Override
        public int getNoResultsLayout()
        {
            return R.layout.no_results_program;
        }

        public void notifySectionsChanged()
        {
            // An IllegalStateException from any step here is caught and ignored, so a rebuild that
            // fails part way ends quietly.
            try
            {
                // The spinner is refreshed first because its count and rows come from the current
                // program.
                poolAdapter.notifyDataSetChanged();

                List<AdapterSection> sections = new ArrayList<>();
                if (teamProgramData != null && teamProgramData.program != null && !teamProgramData.program.isNoMatchesFound())
                {
                    // Filters by the chosen pool and, unless all matches is on, by this team (null
                    // turns the team filter off). Each group of items becomes one section.
                    List<List<ProgramItem.HasProgramItem>> groupedPerDay = ProgramItem.groupPerDay(teamProgramData.program.applyFilters(pool, filterByTeam ? team : null));
                    for (List<ProgramItem.HasProgramItem> items : groupedPerDay)
                    {
                        List<ProgramItem> list = new ArrayList<>();
                        for (ProgramItem.HasProgramItem item : items)
                            list.add(item.getProgramItem());
                        // The title comes from the first item's timestamp in pattern EEEE d MMMM,
                        // which gives the full weekday name, the day number and the full month
                        // name.
                        String createClientDateString = DateUtil.createClientDateString(items.get(0).getProgramItem().timestamp, "EEEE d MMMM");
                        sections.add(new AdapterSection(createClientDateString, list, false));
                    }
                } else if (teamProgramData != null && teamProgramData.poolAssignments != null)
                {
                    // No matches but pool assignments: one empty section with an empty title,
                    // which selects the special text header layout.
                    sections.add(new AdapterSection("", Collections.emptyList()));
                }
                // The header is enabled on every rebuild, so the filter row stays visible even
                // with no sections.
                setSupportsHeader(true);
                setSections(sections);
            }
            catch (IllegalStateException ignored)
            {
            }
        }

        @Override
        public ProgramItemViewHolder onCreateContentViewHolder(ViewGroup parent)
        {
            return new ProgramItemMatchViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object object)
        {
            // Content objects are always ProgramItem, and holders always come from
            // onCreateContentViewHolder.
            bindProgramItem((ProgramItemViewHolder) holder, (ProgramItem) object);
        }

        @Override
        public void onBindNoResultsConnectionErrorViewHolder(NoResultsConnectionErrorViewHolder holder)
        {
            // Both retry buttons reload through the parent fragment instead of calling refreshImpl
            // directly.
            holder.setButtonClickListener(this::onConnectionRetryClicked);
        }

        @Override
        public void onBindNoResultsServerErrorViewHolder(NoResultsServerErrorViewHolder holder)
        {
            holder.setButtonClickListener(this::onServerRetryClicked);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder)
        {

            // A header can be bound many times; the missing adapter marks a fresh view, so
            // listeners are wired and the switch is reset only once per view, and later binds keep
            // the user's toggle state.
            if (((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.competitions)).getAdapter() == null)
            {
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.competitions)).setAdapter(poolAdapter);
                ((AppCompatSpinner) viewHolder.itemView.findViewById(R.id.competitions)).setOnItemSelectedListener(poolSelectedListener);
                viewHolder.itemView.findViewById(R.id.sync_calendar).setOnClickListener(this::onSyncCalendarClicked);
                viewHolder.itemView.findViewById(R.id.pool_button).setOnClickListener(this::onPoolButtonClicked);
                ((SwitchCompat) viewHolder.itemView.findViewById(R.id.toggle)).setChecked(false);
                ((SwitchCompat) viewHolder.itemView.findViewById(R.id.toggle)).setOnCheckedChangeListener(new AnalyticsToggleButtonChangeListener()
                {
                    // Analytics naming: screen from the parent's title or empty without a parent,
                    // view pager from this fragment's title, toggle from the all matches text.
                    @Override
                    public String getScreenName()
                    {
                        if (getParentFragment() != null)
                            return getString(((BaseTitleFragment) getParentFragment()).getTitle());
                        return "";
                    }

                    @Override
                    public String getViewPagerName()
                    {
                        return getString(TeamProgramFragment.this.getTitle());
                    }

                    @Override
                    public String getToggleTitle()
                    {
                        return getString(R.string.all_matches);
                    }

                    @Override
                    public void onCheckedChangedImpl(CompoundButton compoundButton, boolean isChecked)
                    {
                        // Checked means all matches, so the team filter is switched off.
                        filterByTeam = !isChecked;
                        updateUI();
                    }
                });
            }

        }

        @Override
        public void onBindSectionHeaderViewHolder(SectionHeaderViewHolder holder, AdapterSection section)
        {
            boolean hasSectionHeader = false;
            if (!TextUtils.isEmpty(section.getTitle())) {
                hasSectionHeader = true;
            }

            // Titled sections use the base binding; an untitled one fills the special text view if
            // the layout has it.
            if (hasSectionHeader)
                super.onBindSectionHeaderViewHolder(holder, section);
            else if (holder.itemView.findViewById(R.id.special_text) != null)
            {
                //Section without title: show the special text of the first pool assignment instead
                TextView specialTextView = holder.itemView.findViewById(R.id.special_text);
                if (teamProgramData != null && teamProgramData.poolAssignments != null)
                {
                    // The first entry after sorting by publish type is used, and the view is
                    // hidden when its special text is empty.
                    List<TeamPoolAssignments.TeamPool> sortedByPrecendence = teamProgramData.poolAssignments.getSortedTeamPoolListByPublishType();
                    if (!sortedByPrecendence.isEmpty())
                    {
                        PoolAssignment teamPoolAssignment = sortedByPrecendence.get(0).poolAssignment;
                        String specialText = teamPoolAssignment.getSpecialText(holder.itemView.getContext(), teamPoolAssignment);
                        specialTextView.setVisibility(specialText.isEmpty() ? View.GONE : View.VISIBLE);
                        specialTextView.setText(specialText);
                    }
                }
            }
        }

        private void onSyncCalendarClicked(View view)
        {
            TeamProgramFragment.this.startCalendarSync();
        }

        private void onPoolButtonClicked(View view)
        {
            TeamProgramFragment.this.openPoolFragment();
        }

        void onConnectionRetryClicked(View view)
        {
            TeamProgramFragment.this.refreshParentFragment();
        }

        void onServerRetryClicked(View view)
        {
            TeamProgramFragment.this.refreshParentFragment();
        }

        private final AdapterView.OnItemSelectedListener poolSelectedListener = new AdapterView.OnItemSelectedListener()
        {

            // Guards against repeated callbacks for the position already applied, including a
            // repeat of the first one.
            int selectedPosition = -1;

            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id)
            {
                if (selectedPosition == position)
                    return;

                selectedPosition = position;
                // Position 0 is Full program only when there are several pools, so pool index is
                // position minus one. Example: 3 pools and position 2 give pools.get(1). With one
                // pool, pool stays null.
                if (teamProgramData != null && teamProgramData.program != null && teamProgramData.program.getPools(requireContext()).size() > 1 && position != 0)
                    pool = teamProgramData.program.getPools(requireContext()).get(position - 1);
                else
                    pool = null;
                updateUI();
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent)
            {
            }
        };

        private ProgramItemMatchViewModel createItemViewModel(ProgramItem programItem)
        {
            // Marks whether this team plays at home or away in the match, using equals on the
            // match's team objects.
            boolean homeTeam = team.equals(((ProgramItemMatch) programItem).match.homeTeam);
            boolean awayTeam = team.equals(((ProgramItemMatch) programItem).match.awayTeam);

            // The current scroll state, the user perspective and the last refresh time go into
            // each row's view model.
            return new ProgramItemMatchViewModel(requireActivity(), (ProgramItemMatch) programItem, homeTeam, awayTeam, isScrolling(), perspective, lastRefreshTime, true);
                }
        
        void bindProgramItem(ProgramItemViewHolder holder, ProgramItem programItem)
            {
            holder.fillWith(createItemViewModel(programItem));
        }
    }

    /**
     * Rows for the pool spinner, read directly from the current program on each call.
     */
    private class PoolSpinnerAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            List<Pool> pools = teamProgramData != null && teamProgramData.program != null ?
                    teamProgramData.program.getPools(requireContext()) : new ArrayList<>();

            // Example counts: no pools give 1 row, one pool gives 1 row, three pools give 4 rows
            // including Full program.
            if (pools == null || pools.size() == 0)
                return 1;

            // If there is more than one pool, add the option for "Full program"
            if (pools.size() > 1)
                return pools.size() + 1;
            // Else you can only choose the option that is available: the one pool
            return pools.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not backed by data; the selection listener works from the position
        // alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View existingView, ViewGroup parent)
    {
        PoolViewHolder holder;
        // The holder wraps either a new view or the recycled one, and getView returns that
        // holder's view.
        if (existingView == null)
        {
                holder = new PoolViewHolder(parent);
            }
            else
            {
                holder = new PoolViewHolder(existingView);
            }

            List<Pool> pools = teamProgramData != null && teamProgramData.program != null ?
                    teamProgramData.program.getPools(requireContext()) : new ArrayList<>();
            // With several pools, row 0 is Full program; any other row maps to pool position minus
            // one.
            if (pools.size() > 1 && position == 0)
            {
                holder.fillWith(new PoolViewModel(getString(R.string.total), getString(R.string.full_program)));
            } else if (pools.size() != 0)
        {
                // when position is 0 and there is 1 or fewer pools, the position is actually 0. => max(0,-1) = 0
                Pool shown = pools.get(Math.max(position - 1, 0));
                holder.fillWith(new PoolViewModel(shown, requireContext()));
            }
            else
            {
                // No pools: show a "no results" entry
                holder.fillWith(new PoolViewModel(getString(R.string.no_program_items), getString(R.string.no_results)));
            }
            return holder.itemView;
        }

        /**
         * The drop-down list uses the same rows as the closed spinner.
         */
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            return getView(position, convertView, parent);
        }

    }

    private void openPoolFragment()
    {
        // Nothing opens while the full program is shown or only one pool exists, since pool is
        // then null.
        if (pool == null)
            return;

        PoolFragment poolFragment = new PoolFragment();
        Bundle bundle = new Bundle();
        // The selected pool is passed to the new fragment as its arguments bundle.
        bundle.putAll(ArgsUtil.asBundle(pool, Pool.class));
        poolFragment.setArguments(bundle);
        openFragment(poolFragment);
    }

    private void startCalendarSync()
    {
        BaseActivity activity = (BaseActivity) this.requireActivity();
        // With in-app purchases enabled the purchase flow starts for this team; otherwise a dialog
        // offers to retrieve the calendar link, and its click listener carries this fragment and
        // the activity.
        if (Config.isInAppPurchasesEnabled())
        {
            CalendarPurchaseUtil.purchaseCalendarStep1(activity, team);
        } else
        {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.sync_calendar)
                    .setMessage(R.string.sync_calendar_message)
                    .setPositiveButton(R.string.retrieve_calendar_link, new CalendarLinkClickListener(this, activity))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        }
    }
}
