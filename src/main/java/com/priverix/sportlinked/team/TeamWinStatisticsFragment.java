/*
 * Shows a team's win, draw and loss percentages, match total and hardest and easiest opponents,
 * fetched from the server. onViewCreated reads the team from the view model shared with the parent
 * fragment, and refreshImpl requests that team's statistics with an optional start date kept in
 * the "GLOBAL" shared preferences. A successful response is stored in the statistics field and
 * drawn by updateUI. The two OpponentAdapter instances read that same field, one showing the hard
 * list and one the easy list. Tapping the "since" label lets the user pick a new start date, which
 * is saved and triggers a new fetch.
 */
package com.priverix.sportlinked.team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamWinStatistics;
import com.priverix.sportlinked.team.service.TeamWinStatisticsService;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.PieChart;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeamWinStatisticsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Set in onViewCreated from the parent's shared view model; refreshImpl reads its
     * publicTeamId, so it must be assigned before any fetch runs.
     */
    public Team team;
    /**
     * Last successful response, null until the first fetch succeeds; a failed fetch leaves the
     * previous value in place, and both updateUI and the adapters check it for null.
     */
    public TeamWinStatistics statistics;

    @Override
    public RecyclerView getScrollRecyclerView() {
        // Only the hard-opponents list is reported as the scroll target, even though the layout
        // holds two lists.
        return (RecyclerView) findViewById(R.id.hard_opponents);
    }

    /**
     * Non-static inner class, so it reads the enclosing fragment's statistics field and can call
     * openFragment; the flag decides which of the two opponent lists it shows.
     */
    public class OpponentAdapter extends AdvancedRecyclerViewAdapter {

        public final boolean showHardOpponents;

        public OpponentAdapter(final boolean showHardOpponents) {
            super(false);
            this.showHardOpponents = showHardOpponents;
        }

        @Override
        public void onBindContentViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
            bindTeam((TeamViewHolder) viewHolder, (Team) item);
        }

        public void bindTeam(final TeamViewHolder holder, final Team item) {
            final Team team = item;

            holder.fillWith(new TeamViewModel(team, getContext(), this.isScrolling()));
            // Tapping a row opens that opponent's TeamFragment on its statistics tab.
            holder.itemView.setOnClickListener((v) -> openTeamStatistics(team, v));
        }

        @Override
        public TeamViewHolder onCreateContentViewHolder(final ViewGroup parent) {
            return new TeamViewHolder<>(R.layout.list_item_detail_square_below, parent);
        }

        private void openTeamStatistics(final Team team, final View view) {
            openFragment(TeamFragment.newInstance(team, TeamFragment.Tab.STATISTICS.key));
        }

        @SuppressLint("NotifyDataSetChanged")
        public void notifySectionsChanged() {
            // Builds at most one section: with statistics still null an empty list is passed,
            // which leaves the adapter without rows. The chosen opponent list is copied into a new
            // ArrayList, so the section does not hold the response's own list object.
            final List<AdapterSection> sections = new ArrayList<>();

            if (statistics != null) {
                sections.add(new AdapterSection<>(new ArrayList<>(
                                this.showHardOpponents ? statistics.hardOpponentList : statistics.easyOpponentList)));
            }

            setSections(sections);
        }
    }

    @Override
    public void initUI() {
        super.initUI();

        initUIAfterSuper();
    }

    /**
     * Both lists get the same setup apart from the adapter flag. Nested scrolling is turned off on
     * each, and this method runs again from updateUI when the hard list has no adapter yet.
     */
    public void initUIAfterSuper() {
        ((RecyclerView)findViewById(R.id.hard_opponents)).setNestedScrollingEnabled(false);
        ((RecyclerView)findViewById(R.id.hard_opponents)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView)findViewById(R.id.hard_opponents)).setAdapter(new OpponentAdapter(true));
        ((RecyclerView)findViewById(R.id.hard_opponents)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView)findViewById(R.id.hard_opponents)).addItemDecoration(new StickyHeaderItemDecoration());

        ((RecyclerView)findViewById(R.id.easy_opponents)).setNestedScrollingEnabled(false);
        ((RecyclerView)findViewById(R.id.easy_opponents)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView)findViewById(R.id.easy_opponents)).setAdapter(new OpponentAdapter(false));
        ((RecyclerView)findViewById(R.id.easy_opponents)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView)findViewById(R.id.easy_opponents)).addItemDecoration(new StickyHeaderItemDecoration());

        findViewById(R.id.statistics_since).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Activity activity = getActivity();

                if (activity == null) {
                    return;
                }

                // Mode 0 is Context.MODE_PRIVATE. The help flag defaults to true, so the
                // explanation dialog appears on every tap until the user chooses "don't show".
                SharedPreferences prefs = activity.getSharedPreferences("GLOBAL", 0);
                boolean statisticsSinceHelpEnabled = prefs.getBoolean("statisticsSinceHelp", true);
                if (statisticsSinceHelpEnabled){
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.club_statistics_help_title)
                            .setMessage(R.string.club_statistics_help_message)
                            .setNegativeButton(R.string.dontshow, (dialog1, which) -> {
                                // Both dialog buttons go on to the date picker; only this one also
                                // turns the help off for later taps.
                                prefs.edit().putBoolean("statisticsSinceHelp",false).apply();
                                showDatePicker(activity);
                            })
                            .setPositiveButton(R.string.ok, (dialog1, which) -> {
                                showDatePicker(activity);
                            })
                            .create();
                    alertDialog.show();
                } else {
                    showDatePicker(activity);
                }
            }

            private void showDatePicker(Activity activity) {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null, false);
                final DatePicker datePicker = view.findViewById(R.id.datepicker);
                // Prefills the picker with the date held in the current statistics; before any
                // load the picker keeps its own default date.
                if (statistics != null) {
                    datePicker.updateDate(statistics.getYear(), statistics.getMonth(), statistics.getDay());
                }
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setView(view)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog1, which) -> {
                            // DatePicker and Calendar both count months from 0, so the values pass
                            // through unchanged (5 March is month 2). Only year, month and day are
                            // replaced, so the time of day stays at the current time.
                            Calendar cal = Calendar.getInstance();
                            cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            // Saved in the server date format and read back by refreshImpl on the
                            // fetch that refresh(false) starts. Cancel closes the dialog without
                            // touching the stored date.
                            activity.getSharedPreferences("GLOBAL", 0)
                                    .edit()
                                    .putString(
                                            "statisticsSince",
                                            DateUtil.createServerDateString(cal.getTimeInMillis()))
                                    .apply();
                            refresh(false);
                        })
                        .create();
                alertDialog.show();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull final View view, final @Nullable Bundle savedInstanceState) {
        // Obtain the team from the ViewModel shared with the parent fragment.
        final TeamFragmentViewModel teamFragmentViewModel =
                new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class);

        // Assigned before super.onViewCreated, so the team is already set while the base class
        // does its own view setup.
        team = teamFragmentViewModel.getTeam();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(final boolean refresh, final Activity activity) {
        // Null when the user has never picked a date; the value is passed to the service as is.
        final String statisticsSince = activity.getSharedPreferences("GLOBAL", 0).getString("statisticsSince", null);

        HttpApiCallerFactory
                .entity(activity, refresh)
                .create(TeamWinStatisticsService.class)
                .getTeamWinStatistics(team.publicTeamId, statisticsSince)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<TeamWinStatistics>() {
                    @Override
                    public void onDone(final TeamWinStatistics t) {
                        showStatistics(t);
                    }

                    private void showStatistics(final TeamWinStatistics data) {
                        // Stored first because the lines below and updateUI read the field, not
                        // the parameter.
                        TeamWinStatisticsFragment.this.statistics = data;

                        findViewById(R.id.match_event_win_statistics).setVisibility(View.VISIBLE);

                        // True only when both lists are empty, e.g. 0 + 0; the opponents card then
                        // shows its no-results text and hides the list area.
                        final boolean isNoOpponents = statistics.easyOpponentList.size() + statistics.hardOpponentList.size() == 0;

                        findViewById(R.id.opponents_card).findViewById(R.id.no_results).setVisibility(isNoOpponents ? View.VISIBLE : View.GONE);
                        findViewById(R.id.opponents).setVisibility(isNoOpponents ? View.GONE : View.VISIBLE);

                        findViewById(R.id.match_event_win_statistics_card).findViewById(R.id.no_results).setVisibility(View.GONE);

                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public boolean onOtherError(Throwable e) {
                        // When statistics were loaded earlier, they stay on screen after a failed
                        // fetch. Only when nothing has ever loaded are the statistics hidden and
                        // both cards' no-results texts shown.
                        findViewById(R.id.match_event_win_statistics).setVisibility(statistics == null ? View.GONE : View.VISIBLE);

                        final boolean isNoOpponents = statistics == null || statistics.easyOpponentList.size() + statistics.hardOpponentList.size() == 0;

                        findViewById(R.id.opponents).setVisibility(isNoOpponents ? View.GONE : View.VISIBLE);

                        findViewById(R.id.match_event_win_statistics_card).findViewById(R.id.no_results).setVisibility(statistics == null ? View.VISIBLE : View.GONE);

                        findViewById(R.id.opponents_card).findViewById(R.id.no_results).setVisibility(isNoOpponents ? View.VISIBLE : View.GONE);

                        // The views are adjusted first, then the base observer's own error
                        // handling decides the return value.
                        return super.onOtherError(e);
                    }

                    @Override
                    public boolean showAlertDialog() {
                        return false;
                    }

                    @Override
                    public Context getContextForObserver() {
                        // Uses the activity that was passed to refreshImpl, not a fresh
                        // getActivity() lookup.
                        return activity;
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUI() {
        // Returns without changes until a fetch has succeeded or when the fragment has no
        // activity. Otherwise it fills the label, both lists, the texts and the pie chart. The
        // match total uses 24sp below four digits and 20sp from 1000 up, e.g. 999 stays 24 and
        // 1000 becomes 20.
        if (statistics == null) {
            return;
        }
        final Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        // The label shows the first match date returned by the server, not the date stored in
        // preferences; if the server returns none, it shows the no-results string.
        String statisticsSince = statistics.firstMatch;

        if (statisticsSince != null) {
            ((TextView) findViewById(R.id.statistics_since)).setText(getString(R.string.statistics_since, DateUtil.createClientDateString(statisticsSince, "d MMM yyyy")));
        } else {
            ((TextView) findViewById(R.id.statistics_since)).setText(getString(R.string.no_results));
        }

        // Runs the list setup again if the hard list still has no adapter, so the OpponentAdapter
        // casts below are not made on null. Only the hard list is checked because both adapters
        // are set in the same method.
        if (((RecyclerView)findViewById(R.id.hard_opponents)).getAdapter() == null) {
            initUIAfterSuper(); //crash prevention
        }

        ((OpponentAdapter)((RecyclerView)findViewById(R.id.hard_opponents)).getAdapter()).notifySectionsChanged();
        ((OpponentAdapter)((RecyclerView)findViewById(R.id.easy_opponents)).getAdapter()).notifySectionsChanged();

        ((TextView)findViewById(R.id.total_matches)).setTextSize(TypedValue.COMPLEX_UNIT_SP, statistics.totalMatches >= 1000 ? 20 : 24);
        ((TextView)findViewById(R.id.total_matches)).setText(String.valueOf(statistics.totalMatches));

        ((TextView)findViewById(R.id.wins)).setText(statistics.wins + "%");
        ((TextView)findViewById(R.id.draws)).setText(statistics.draws + "%");
        ((TextView)findViewById(R.id.losses)).setText(statistics.losses + "%");

        // Percentages are multiplied by 100 before the int cast, so a value such as 33.33 becomes
        // 3333 and keeps two decimals. The three values stay in win, draw, loss order.
        final List<Integer> values = new ArrayList<>();
        values.add((int)(statistics.wins * 100));
        values.add((int)(statistics.draws * 100));
        values.add((int)(statistics.losses * 100));
        final PieChart pieChart = PieChart.create(getResources(), values, 4, 16);
        findViewById(R.id.piechart).setBackgroundDrawable(pieChart);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_team_win_statistics;
    }

    @Override
    public int getTitle() {
        return R.string.statistics_allcaps;
    }

    @Override
    public String[] refreshFor() {
        // A new one-element array is built on each call, so a caller changing it does not affect
        // later calls.
        return new String[]{
                "FINALIZE"
        };
    }
}
