/*
 * Shows a club's win, draw and loss statistics, which can be filtered by sport and by a start
 * date, along with lists of hard and easy opponents. initUI wires up the two opponent lists, the
 * sport spinner and the start-date picker. refreshImpl fetches per-sport statistics for the club,
 * using the date saved in the "GLOBAL" preferences, stores the result in sportStatistics and calls
 * updateUI. updateUI rebuilds the spinner's sport items and filters the data by selectedSportId
 * into statistics, which the opponent adapters and the number and pie-chart views then read. The
 * fields statistics, sportStatistics, selectedSportId and sportItems are shared between the
 * fragment, the listener and both inner adapters.
 */
package com.priverix.sportlinked.club;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubWinStatistics;
import com.priverix.sportlinked.club.logic.ClubWinStatisticsPerSport;
import com.priverix.sportlinked.club.service.ClubWinStatisticsPerSportService;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.PieChart;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClubWinStatisticsFragment extends RefreshableSubFragment {

    /**
     * Created once and kept for the fragment's lifetime; updateUI re-attaches this same instance
     * to the spinner instead of creating a new one.
     */
    private final SportSpinnerAdapter sportSpinnerAdapter = new SportSpinnerAdapter();
    private Club club;
    /**
     * Result of filtering sportStatistics by selectedSportId; the opponent adapters and all
     * summary views read from this field.
     */
    private ClubWinStatistics statistics;
    /**
     * Last successful response. It is kept when a later request fails, so the old data stays on
     * screen.
     */
    private ClubWinStatisticsPerSport sportStatistics;
    /**
     * Null until a sport is chosen, and also null when the "all sports" entry is selected.
     */
    private String selectedSportId;
    /**
     * One-shot flag: set after a date is picked, read by the next refreshImpl and cleared there
     * straight after subscribing.
     */
    private boolean showProgress = false;
    /**
     * Rebuilt by SportSpinnerAdapter.notifyContentChanged; the selection listener indexes into it
     * by spinner position.
     */
    private List<SportItem> sportItems = new ArrayList<>();

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.hard_opponents)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.hard_opponents)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.hard_opponents)).setAdapter(new OpponentAdapter(true));
        ((RecyclerView) findViewById(R.id.hard_opponents)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.hard_opponents)).addItemDecoration(new StickyHeaderItemDecoration());

        ((RecyclerView) findViewById(R.id.easy_opponents)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.easy_opponents)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.easy_opponents)).setAdapter(new OpponentAdapter(false));
        ((RecyclerView) findViewById(R.id.easy_opponents)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.easy_opponents)).addItemDecoration(new StickyHeaderItemDecoration());

        ((AppCompatSpinner) findViewById(R.id.sports)).setAdapter(sportSpinnerAdapter);
        ((AppCompatSpinner) findViewById(R.id.sports)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Starts at -1 so the first reported selection, including position 0, is always
            // handled.
            private int lastPosition = -1;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips a selection that repeats the last handled position, such as when updateUI
                // restores the same selection, so updateUI is not run again for nothing.
                if (lastPosition == position) {
                    return;
                }
                // Ignore positions that are no longer in the current sport list
                if (position < sportItems.size()) {
                    lastPosition = position;
                    // With an "all sports" entry at index 0, picking it sets the id to null.
                    selectedSportId = sportItems.get(position).sportId;
                    updateUI();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        // The first time, a help dialog appears before the date picker; both of its buttons go on
        // to the picker.
        findViewById(R.id.statistics_since).setOnClickListener(view -> {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            final SharedPreferences settings = activity.getSharedPreferences("GLOBAL", 0);
            // The default is true, so the help keeps appearing until "don't show" is pressed once,
            // which stores false.
            if (settings.getBoolean("statisticsSinceHelp", true)) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.club_statistics_help_title)
                        .setMessage(R.string.club_statistics_help_message)
                        .setNegativeButton(R.string.dontshow, (dialog, which) -> {
                            settings.edit().putBoolean("statisticsSinceHelp", false).apply();
                            showDatePicker(activity);
                        })
                        .setPositiveButton(R.string.ok, (dialog, which) -> showDatePicker(activity))
                        .create()
                        .show();
            } else {
                showDatePicker(activity);
            }
        });
    }

    /**
     * Lets the user pick the start date for the statistics, saves it, and reloads the data with a
     * progress dialog.
     */
    private void showDatePicker(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date, null, false);
        DatePicker datePicker = view.findViewById(R.id.datepicker);
        // Before any data has loaded, the picker keeps its own default date.
        if (sportStatistics != null) {
            datePicker.updateDate(sportStatistics.getYear(), sportStatistics.getMonth(), sportStatistics.getDay());
        }
        new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Calendar calendar = Calendar.getInstance();
                    // The month is zero-based in both DatePicker and Calendar, so it passes
                    // through unchanged; the time of day stays as set by getInstance.
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    SharedPreferences settings = activity.getSharedPreferences("GLOBAL", 0);
                    // Saved in the server's date format, and read back by refreshImpl as the
                    // sinceDate parameter.
                    settings.edit().putString("statisticsSince", DateUtil.createServerDateString(calendar.getTimeInMillis())).apply();
                    showProgress = true;
                    refresh(false);
                }).create().show();
    }

    @Override
    public void onViewCreated(@NonNull final View view, final android.os.Bundle savedInstanceState) {
        // The club comes from the parent fragment's view model. It is assigned before the
        // superclass call because refreshImpl dereferences club.clubId.
        final ClubFragmentViewModel clubFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel.class);
        club = clubFragmentViewModel.getClub();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_club_win_statistics;
    }

    @Override
    public int getTitle() {
        return R.string.statistics_allcaps;
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE"};
    }

    @Override
    public void refreshImpl(final boolean forceRefresh, final Activity activity) {
        // forceRefresh is passed to the factory that builds the service, so the caller decides
        // whether a forced request is made.
        final ClubWinStatisticsPerSportService clubStatsPerSport = HttpApiCallerFactory.entity(activity, forceRefresh).create(ClubWinStatisticsPerSportService.class);
        SharedPreferences settings = activity.getSharedPreferences("GLOBAL", 0);
        // Null until the user has picked a date; it is passed to the service unchanged.
        String sinceDate = settings.getString("statisticsSince", null);
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // The dialog is always built but shown only for refreshes started from the date picker.
        if (showProgress) {
            progressDialog.show();
        }

        // The request runs on the IO scheduler and its callbacks run on the main thread, because
        // they touch views. autoDisposeConverter ties the subscription to the fragment's
        // lifecycle.
        clubStatsPerSport.getClubWinStatisticsPerSport(club.clubId, sinceDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubWinStatisticsPerSport>() {
                    @Override
                    public void onBeforeCallback() {
                        // Dismisses the dialog only if it was shown, and ends the refreshing state
                        // before the result handlers run.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubWinStatisticsPerSport clubWinStatisticsPerSport) {
                        sportStatistics = clubWinStatisticsPerSport;
                        findViewById(R.id.match_event_win_statistics).setVisibility(View.VISIBLE);
                        // True only when both opponent lists are empty, for example sizes 0 and 0;
                        // the opponents section is then swapped for the "no results" view.
                        boolean noResults = sportStatistics.easyOpponentList.size() + sportStatistics.hardOpponentList.size() == 0;
                        findViewById(R.id.opponents_card).findViewById(R.id.no_results).setVisibility(noResults ? View.VISIBLE : View.GONE);
                        findViewById(R.id.opponents).setVisibility(noResults ? View.GONE : View.VISIBLE);
                        findViewById(R.id.match_event_win_statistics_card).findViewById(R.id.no_results).setVisibility(View.GONE);

                        updateUI();
                    }

                    @Override
                    public boolean onOtherError(Throwable e) {
                        // On failure, views stay visible if an earlier load succeeded; the "no
                        // results" placeholders appear only when nothing has ever loaded.
                        findViewById(R.id.match_event_win_statistics).setVisibility(sportStatistics == null ? View.GONE : View.VISIBLE);
                        boolean noResults = sportStatistics == null || sportStatistics.easyOpponentList.size() + sportStatistics.hardOpponentList.size() == 0;
                        findViewById(R.id.opponents).setVisibility(noResults ? View.GONE : View.VISIBLE);
                        findViewById(R.id.match_event_win_statistics_card).findViewById(R.id.no_results).setVisibility(sportStatistics == null ? View.VISIBLE : View.GONE);
                        findViewById(R.id.opponents_card).findViewById(R.id.no_results).setVisibility(noResults ? View.VISIBLE : View.GONE);
                        // Returns the base observer's result so its default error handling still
                        // applies.
                        return super.onOtherError(e);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
        // Cleared right after subscribing, so only this one refresh shows the progress dialog.
        showProgress = false;
    }

    @SuppressLint("SetTextI18n")
    public void updateUI() {

        // Full rendering needs a first-match date. Without one, the else branch only refreshes the
        // spinner and sets visibility.
        if (sportStatistics != null && sportStatistics.firstMatch != null) {
            findViewById(R.id.match_event_win_statistics).setVisibility(View.VISIBLE);
            boolean noResults = sportStatistics.easyOpponentList.size() + sportStatistics.hardOpponentList.size() == 0;
            findViewById(R.id.opponents_card).findViewById(R.id.no_results).setVisibility(noResults ? View.VISIBLE : View.GONE);
            findViewById(R.id.opponents).setVisibility(noResults ? View.GONE : View.VISIBLE);
            findViewById(R.id.match_event_win_statistics_card).findViewById(R.id.no_results).setVisibility(View.GONE);

            // Setting the adapter again makes the spinner redraw with the new items; a saved
            // position above 0 is restored afterwards.
            int selectedPosition = ((AppCompatSpinner) findViewById(R.id.sports)).getSelectedItemPosition();
            ((AppCompatSpinner) findViewById(R.id.sports)).setAdapter(sportSpinnerAdapter);
            if (selectedPosition > 0) {
                ((AppCompatSpinner) findViewById(R.id.sports)).setSelection(selectedPosition);
            }

            // Rebuilds sportItems from the current sportStatistics, so the spinner and the
            // listener's bounds check use the fresh sport list.
            sportSpinnerAdapter.notifyContentChanged();

            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // Must come before notifySectionsChanged, because both opponent adapters read
            // statistics when rebuilding their sections.
            statistics = sportStatistics.filterBySportId(selectedSportId);
            ((OpponentAdapter) ((RecyclerView) findViewById(R.id.hard_opponents)).getAdapter()).notifySectionsChanged();
            ((OpponentAdapter) ((RecyclerView) findViewById(R.id.easy_opponents)).getAdapter()).notifySectionsChanged();

            ((TextView) findViewById(R.id.statistics_since)).setText(getString(R.string.statistics_since, DateUtil.createClientDateString(statistics.firstMatch, "d MMM yyyy")));

            ((TextView) findViewById(R.id.total_matches)).setTextSize(TypedValue.COMPLEX_UNIT_SP, statistics.totalMatches >= 1000 ? 20 : 24);
            ((TextView) findViewById(R.id.total_matches)).setText(String.valueOf(statistics.totalMatches));
            ((TextView) findViewById(R.id.wins)).setText(statistics.wins + "%");
            ((TextView) findViewById(R.id.draws)).setText(statistics.draws + "%");
            ((TextView) findViewById(R.id.losses)).setText(statistics.losses + "%");

            // The values are shown as percentages. Multiplying by 100 and truncating keeps two
            // decimals as whole numbers, so 33.33 becomes 3333, and these whole numbers are what
            // is passed to PieChart.
            List<Integer> percentages = new ArrayList<>();
            percentages.add((int)(statistics.wins * 100));
            percentages.add((int)(statistics.draws * 100));
            percentages.add((int)(statistics.losses * 100));
            PieChart pieChart = PieChart.create(getResources(), percentages, 4, 16);
            findViewById(R.id.piechart).setBackgroundDrawable(pieChart);
        } else {
            ((SportSpinnerAdapter) ((AppCompatSpinner) findViewById(R.id.sports)).getAdapter()).notifyContentChanged();
            findViewById(R.id.match_event_win_statistics).setVisibility(sportStatistics == null ? View.GONE : View.VISIBLE);
            boolean noResults = sportStatistics == null || sportStatistics.easyOpponentList.size() + sportStatistics.hardOpponentList.size() == 0;
            findViewById(R.id.opponents).setVisibility(noResults ? View.GONE : View.VISIBLE);
            findViewById(R.id.match_event_win_statistics_card).findViewById(R.id.no_results).setVisibility(sportStatistics == null ? View.VISIBLE : View.GONE);
            findViewById(R.id.opponents_card).findViewById(R.id.no_results).setVisibility(noResults ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One spinner entry; the "all sports" entry has a null sportId.
     */
    public static class SportItem {
        final String sportDescription;
        final String sportId;

        public SportItem(String sportDescription, String sportId) {
            this.sportDescription = sportDescription;
            this.sportId = sportId;
        }
    }

    public class SportSpinnerAdapter extends AdvancedSpinnerAdapter {
        public SportSpinnerAdapter() {
            super(false);
        }

        /**
         * Builds a single section from the current sportStatistics. When there is no data or no
         * sport list, the spinner gets an empty section.
         */
        private void notifyContentChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            sportItems = new ArrayList<>();
            if (sportStatistics != null && sportStatistics.clubWinStatisticsWithSportList != null) {
                for (ClubWinStatisticsPerSport.ClubWinStatisticsWithSport sport : sportStatistics.clubWinStatisticsWithSportList) {
                    sportItems.add(new SportItem(sport.sport.sportDescription, sport.sport.sportId));
                }
                // Adds "all sports" only when there are at least two sports. For example, three
                // sports give four items with "all sports" at index 0, while one sport gives a
                // single item at index 0.
                if (sportItems.size() > 1) {
                    sportItems.add(0, new SportItem(getString(R.string.all_sports), null));
                }
            }
            sections.add(new AdapterSection<>(sportItems));
            setSections(sections);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object object) {
            bindSportItem((SpinnerItemViewHolder) holder, (SportItem) object);
        }

        public void bindSportItem(SpinnerItemViewHolder viewHolder, SportItem sportItem) {
            viewHolder.fillWith(sportItem.sportDescription);
        }
    }

    /**
     * Lists either the hard or the easy opponents from statistics, depending on the flag set at
     * construction; two instances are created in initUI.
     */
    public class OpponentAdapter extends AdvancedRecyclerViewAdapter {
        public final boolean hardOpponents;

        public OpponentAdapter(boolean hardOpponents) {
            super(false);
            this.hardOpponents = hardOpponents;
        }

        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            // Reads statistics, so it is only called from updateUI after that field has been
            // assigned. The list is copied into a new ArrayList before being handed to the
            // section.
            sections.add(new AdapterSection<>(new ArrayList<>(hardOpponents ? statistics.hardOpponentList : statistics.easyOpponentList)));
            setSections(sections);
        }

        @Override
        public ClubViewHolder<?> onCreateContentViewHolder(ViewGroup parent) {
            return new ClubViewHolder<>(R.layout.list_item_detail_square_below, parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object object) {
            bindClub((ClubViewHolder) holder, (Club) object);
        }

        public void bindClub(ClubViewHolder viewHolder, Club club) {
            // Passes isScrolling to the view model so item rendering can take the list's scroll
            // state into account.
            viewHolder.fillWith(new ClubViewModel(club, isScrolling()));
            viewHolder.itemView.setOnClickListener(v -> openClub(club, v));
        }

        private void openClub(Club club, View v) {
            // Opens the tapped opponent's club screen directly on its statistics tab.
            openFragment(ClubFragment.newInstance(club, ClubFragment.Tab.STATISTICS.key));
        }
    }
}
