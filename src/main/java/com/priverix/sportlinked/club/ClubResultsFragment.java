/*
 * Shows a club's match results as date-grouped sections under a header spinner that filters them
 * by sport. The club comes from the parent fragment's ClubFragmentViewModel. refreshImpl fetches
 * the results off the main thread and delivers them to handleResults. handleResults then calls
 * updateUI, which rebuilds both the result sections and the spinner items from the stored
 * clubMatchResults. The spinner and the list share state through the fragment's fields: the chosen
 * sportDescription decides which results are grouped, and the scrolling flag is passed to each
 * bound result.
 */
package com.priverix.sportlinked.club;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubMatchResults;
import com.priverix.sportlinked.club.service.ClubMatchResultsService;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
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

public class ClubResultsFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable {

    /**
     * Rebuilt from scratch by SportSpinnerAdapter.notifyContentChanged on every update, so spinner
     * positions index into the latest list.
     */
    private List<SportItem> sportItems = new ArrayList<>();

    private Club club;
    private ClubMatchResults clubMatchResults;

    /**
     * Sport filter handed to filterBySportDescription. It is null until a sport is picked, and
     * null again when the "all sports" item is picked.
     */
    String sportDescription;
    /**
     * True while the list is dragged or settling. It is passed into each MatchResultViewModel when
     * a result is bound.
     */
    boolean scrolling;

    private final ResultsAdapter resultsAdapter = new ResultsAdapter();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_club_results;
    }

    @Override
    public int getTitle() {
        return R.string.results_allcaps;
    }


    /**
     * Compares by equals against the club taken from the view model, so team.club must be
     * non-null.
     */
    private boolean isClubTeam(Team team) {
        return team.club.equals(club);
    }

   @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(resultsAdapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onResume() {
        super.onResume();

        ((RecyclerView) findViewById(R.id.list)).setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = true;
                } else {
                    scrolling = false;
                    // Rebinds all visible results once scrolling stops, so rows bound with
                    // scrolling true are redrawn with it false.
                    updateUI();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ClubFragmentViewModel clubFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel.class);
        // club is read before super.onViewCreated, so it is already set if that call leads to
        // refreshImpl, which dereferences club.clubId.
        club = clubFragmentViewModel.getClub();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean refresh, Activity activity) {
        // The request runs on the io scheduler and reports on the main thread.
        // autoDisposeConverter ties the subscription to this fragment's lifecycle.
        HttpApiCallerFactory.entity(activity, refresh)
                .create(ClubMatchResultsService.class)
                .getClubMatchResults(club.clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubMatchResults>() {
                    @Override
                    public void onBeforeCallback() {
                        // Runs before the data callback, so the refreshing state is ended first.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubMatchResults clubMatchResults) {
                        handleResults(clubMatchResults);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });

        // Redraws right away from results kept from an earlier load, while the new request is
        // still pending.
        if (clubMatchResults != null) {
            updateUI();
        }
    }

    private void handleResults(ClubMatchResults clubMatchResults) {
        this.clubMatchResults = clubMatchResults;
        updateUI();
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE", "UPDATEMATCH"};
    }

    @Override
    public void reloadAds() {
        // There is no view to update before the root layout exists.
        if (getRoot() == null) {
            return;
        }

        if (((RecyclerView) findViewById(R.id.list)).getAdapter() != null) {
            ((ResultsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).reloadAds();
        }
    }

    @Override
    public void updateUI() {
        ((ResultsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    private static class SportItem {
        final String label;
        // A null value shows the results of all sports.
        final String value;

        SportItem(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Single list adapter whose header row holds the sport spinner and whose sections are groups
     * of results.
     */
    class ResultsAdapter extends AdvancedRecyclerViewAdapter {

        private final ClubResultsFragment.SportSpinnerAdapter sportAdapter = new ClubResultsFragment.SportSpinnerAdapter();
        /**
         * Position in sportItems of the chosen sport; -1 means the user has picked nothing yet.
         */
        private int selectedSport = -1;

        private final AdapterView.OnItemSelectedListener sportSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Repeated selection of the same position is ignored, so a spinner that re-reports
                // its current item does not trigger a rebuild.
                if (selectedSport == position) {
                    return;
                }

                // Positions outside the current sportItems list are ignored.
                if (position < sportItems.size()) {
                    selectedSport = position;
                    sportDescription = sportItems.get(selectedSport).value;
                    updateUI();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };

        private ResultsAdapter() {
            super(true);
            // Ad cells are requested for the CLUB_RESULTS location.
            setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.CLUB_RESULTS, null, null));
        }

        void notifySectionsChanged() {
            try {
                List<AdapterSection<MatchResult>> sections = new ArrayList<>();

                if (clubMatchResults != null) {
                    // Results are filtered by the current sportDescription, then grouped. Each
                    // group becomes one section titled by its date range.
                    List<List<MatchResult>> groupedResults = clubMatchResults.filterBySportDescription(sportDescription).group();

                    for (List<MatchResult> matchResults : groupedResults) {
                        sections.add(new AdapterSection<>(sectionTitle(matchResults), matchResults, false));
                    }
                }

                // Refreshes the spinner items alongside the list, so both reflect the same
                // clubMatchResults.
                sportAdapter.notifyContentChanged();

                setSections(sections);
            } catch (IllegalStateException e) {}
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder vh, Object object) {
            bindMatchResult((MatchResultViewHolder) vh, (MatchResult) object);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder vh) {
            // The value is copied before the spinner is given its adapter and listener. The
            // restore below then uses the choice made before any callback the fresh wiring may
            // produce.
            int selected = selectedSport;

            ((AppCompatSpinner) vh.itemView.findViewById(R.id.sports)).setAdapter(sportAdapter);
            ((AppCompatSpinner) vh.itemView.findViewById(R.id.sports)).setOnItemSelectedListener(sportSelectedListener);

            // Position 0 is the spinner's default and -1 means no choice, so only a later position
            // needs restoring.
            if (selected > 0) {
                ((AppCompatSpinner) vh.itemView.findViewById(R.id.sports)).setSelection(selected);
            }

            sportAdapter.notifyContentChanged();
        }

        @Override
        public MatchResultViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new MatchResultViewHolder(parent);
        }

        @Override
        public int getHeaderLayout() {
            // This header layout holds the R.id.sports spinner wired in onBindHeaderViewHolder.
            return R.layout.list_item_programfilter_club;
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
         * Uses the first and last result of the group as the range ends, so the group is expected
         * to be in date order. For an empty group, both ends stay -1.
         */
        private String sectionTitle(List<MatchResult> matchResults) {
            long start = -1, end = -1;

            if (!matchResults.isEmpty()) {
                start = DateUtil.toUnixTimestampFromServerTimestamp(matchResults.get(0).matchDateTime);
                end = DateUtil.toUnixTimestampFromServerTimestamp(matchResults.get(matchResults.size() - 1).matchDateTime);
            }

            String from = DateUtil.createClientDateString(start, "d MMMM");

            String to = DateUtil.createClientDateString(end, "d MMMM");

            // When both ends format to the same day, a single date is shown. For example "3 May"
            // and "3 May" give "3 MAY", while "3 May" and "10 May" give "3 MAY - 10 MAY".
            if (from.equals(to)) {
                return from.toUpperCase();
            } else {
                return (from + " - " + to).toUpperCase();
            }
        }

        public void bindMatchResult(MatchResultViewHolder vh, MatchResult matchResult) {
            // The two flags mark whether the home team and the away team belong to this club.
            vh.fillWith(new MatchResultViewModel(matchResult, scrolling, isClubTeam(matchResult.homeTeam), isClubTeam(matchResult.awayTeam)));
        }
    }

    private class SportSpinnerAdapter extends AdvancedSpinnerAdapter<SpinnerItemViewHolder, SportItem> {

        private SportSpinnerAdapter() {
            super(false);
        }

        /**
         * Builds one spinner item per sport description, using it as both label and filter value.
         * For example, [Football, Hockey] becomes [All sports, Football, Hockey], and picking
         * position 2 filters on "Hockey".
         */
        private void notifyContentChanged() {
            List<AdapterSection<SportItem>> sections = new ArrayList<>();

            sportItems = new ArrayList<>();

            if (clubMatchResults != null) {
                for (String description : clubMatchResults.getSportDescriptions()) {
                    sportItems.add(new SportItem(description, description));
                }

                // The "all sports" item is added only when there are at least two sports. A single
                // sport is listed alone, and with no results the spinner is empty.
                if (sportItems.size() > 1) {
                    sportItems.add(0, new SportItem(getString(R.string.all_sports), null));
                }
            }

            sections.add(new AdapterSection<>(sportItems));
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(SpinnerItemViewHolder vh, SportItem object) {
            bindSpinnerItem(vh, object);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

        void bindSpinnerItem(SpinnerItemViewHolder vh, SportItem sportItem) {
            vh.fillWith(sportItem.label);
        }
    }
}
