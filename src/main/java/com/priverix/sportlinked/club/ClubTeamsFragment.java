/*
 * Shows a club's teams in a list whose sticky header holds a sport spinner. The club comes from
 * the parent fragment's ClubFragmentViewModel, and refreshImpl loads ClubTeams off the main thread
 * into teams. updateUI then has TeamsAdapter rebuild both the spinner options and the list. The
 * adapters share fragment fields: SportFilterAdapter rebuilds sportOptions from teams, and the
 * spinner listener turns a chosen position into sportFilter, which TeamsAdapter applies through
 * filterBySportDescription. Tapping a team opens a TeamFragment.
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
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubTeams;
import com.priverix.sportlinked.club.service.ClubTeamsService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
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

public class ClubTeamsFragment extends RefreshableSubFragment implements ScrollFragment {
    public Club club;
    public ClubTeams teams;

    /**
     * Replaced by a new list each time SportFilterAdapter.notifyContentChanged runs; spinner
     * positions index into it.
     */
    public List<SportOption> sportOptions;
    /**
     * Passed to filterBySportDescription; it is null for the all-sports option and before any
     * choice, and it is kept across refreshes.
     */
    public String sportFilter;

    @Override
    public int getTitle() {
        return R.string.teams_allcaps;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_club_teams;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new TeamsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated so the club is already set for any work the superclass
        // starts from there, such as a request using club.clubId.
        club = new ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel.class).getClub();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean invalidate, Activity activity) {
        // The invalidate flag goes to the caller factory; the request runs on an io thread, and
        // results are observed on the main thread through autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, invalidate).create(ClubTeamsService.class).getClubTeams(club.clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTeams>() {
                    @Override
                    public void onBeforeCallback() {
                        // doneRefreshing runs here, on the main thread, ahead of the observer's
                        // result handling.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTeams teams) {
                        ClubTeamsFragment.this.teams = teams;
                        ClubTeamsFragment.this.updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
        // Runs right after subscribing, usually before onDone, so the list is redrawn from
        // whatever teams already holds; with nothing loaded yet it gets no content section.
        updateUI();
    }

    @Override
    public void updateUI() {
        ((TeamsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    public class TeamsAdapter extends AdvancedRecyclerViewAdapter {
        public final SportFilterAdapter sportFilterAdapter = new SportFilterAdapter();
        /**
         * -1 means no spinner choice yet; it differs from every real position, so the first
         * reported selection always passes the guard in onItemSelected.
         */
        public int selectedSportIndex = -1;

        public TeamsAdapter() {
            super(true);
        }

        public void notifySectionsChanged() {
            try {
                // Refreshed first so sportOptions matches the current teams before the list and
                // the header read it.
                sportFilterAdapter.notifyContentChanged();

                final List<AdapterSection<?>> sections = new ArrayList<>();

                if (teams != null) {
                    // One untitled section holding only the teams that match the current
                    // sportFilter.
                    sections.add(new AdapterSection<Team>(null, teams.filterBySportDescription(sportFilter)));
                }
                setSections(sections);
            } catch (IllegalStateException ignored) {
            }
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_teamfilter;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_clubteams;
        }

        @Override
        public TeamViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TeamViewHolder(parent, R.layout.actions_more);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
            bindTeam((TeamViewHolder) viewHolder, (Team) content);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
            // Copied before the adapter and listener are attached, because the spinner may report
            // a selection once it has an adapter and the listener would then overwrite
            // selectedSportIndex.
            final int lastSelection = selectedSportIndex;

            ((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.sports)).setAdapter(sportFilterAdapter);
            ((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.sports)).setOnItemSelectedListener(sportSelectedListener);

            // Position 0 is where the spinner starts anyway, so only a later choice needs
            // restoring.
            if (lastSelection > 0) {
                ((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.sports)).setSelection(lastSelection);
            }

            sportFilterAdapter.notifyContentChanged();
        }

        public void bindTeam(TeamViewHolder teamViewHolder, Team team) {
            teamViewHolder.fillWith(new TeamViewModel(team, ClubTeamsFragment.this.getContext(), false));

            teamViewHolder.itemView.setOnClickListener((v) -> openTeamDetail(team, v));
        }

        private void openTeamDetail(Team team, View v) {
            ClubTeamsFragment.this.openFragment(TeamFragment.newInstance(team, null));
        }

        public final AppCompatSpinner.OnItemSelectedListener sportSelectedListener = new AppCompatSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips repeat reports of the position already applied, such as after a header
                // rebind restores it.
                if (selectedSportIndex == position)
                    return;

                // Guards against a position left over from an older, longer option list.
                if (position < sportOptions.size()) {
                    selectedSportIndex = position;
                    // Example: sports Football and Hockey give options all sports, Football,
                    // Hockey; position 2 sets sportFilter to Hockey, and position 0 sets it to
                    // null. With only Football there is no all-sports entry, so position 0 means
                    // Football.
                    sportFilter = SportOption.getValue(sportOptions.get(selectedSportIndex));
                    ClubTeamsFragment.this.updateUI();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public static class SportOption {
        public final String description;
        public final String value;

        public SportOption(String description, String value) {
            this.description = description;
            this.value = value;
        }

        public static String getValue(SportOption s) {
            return s.value;
        }

        public static String getDescription(SportOption s) {
            return s.description;
        }
    }

    public class SportFilterAdapter extends AdvancedSpinnerAdapter {
        public SportFilterAdapter() {
            super(false);
        }

        private void notifyContentChanged() {
            final List<AdapterSection<?>> sections = new ArrayList<>();
            // A fresh list each time; with no teams loaded it stays empty and the spinner gets one
            // empty section.
            sportOptions = new ArrayList<>();

            if (teams != null) {
                for (String sportDescription : teams.getSportDescriptions()) {
                    // The description also serves as the filter value.
                    sportOptions.add(new SportOption(sportDescription, sportDescription));
                }

                // An "all sports" option (without filter value) only when there is a choice
                if (sportOptions.size() > 1) {
                    sportOptions.add(0, new SportOption(ClubTeamsFragment.this.getString(R.string.all_sports), null));
                }
            }

            sections.add(new AdapterSection<>(sportOptions));

            setSections(sections);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
            bindSportOption((SpinnerItemViewHolder) viewHolder, (SportOption) content);
        }

        public void bindSportOption(SpinnerItemViewHolder spinnerItemViewHolder, SportOption option) {
            spinnerItemViewHolder.fillWith(SportOption.getDescription(option));
        }
    }
}
