/*
 * Shows one slice of a team's people (players, staff or guests, chosen by the "selector" argument)
 * as a grid of person cards, each opening a person screen when tapped. onCreate builds the
 * Selector from the arguments, and onViewCreated reads the Team from a view model before the
 * superclass setup runs. refreshImpl fetches the team's persons, filters and sorts them through
 * the Selector, and stores the result in selections before calling updateUI. updateUI picks a
 * layout manager and rebuilds the adapter's single section from selections, and the adapter reads
 * that same list again when a card is clicked.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPersonOverview;
import com.priverix.sportlinked.team.logic.TeamPersons;
import com.priverix.sportlinked.team.service.TeamPersonsService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

public class TeamSelectionFragment extends RefreshableSubFragment implements ScrollFragment {
    /**
     * Replaced as a whole in onDone with the filtered, sorted result; stays empty until the first
     * response arrives.
     */
    public List<TeamPersonOverview> selections = new ArrayList<>();
    /**
     * Set once in initUI; onConfigurationChanged only calls updateUI, which reuses this value
     * rather than computing it again.
     */
    public int columnCount;
    public Selector selector;
    public Team team;
    public TeamMemberAdapter adapter = new TeamMemberAdapter();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_team_selection;
    }

    @Override
    public int getTitle() {
        return 0;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.team_members);
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.team_members)).setAdapter(this.adapter);
        findViewById(R.id.team_members).setNestedScrollingEnabled(false);
        // No padding and a 144 dp minimum width: a 360 dp wide phone window gets 360 / 144 = 2
        // columns.
        columnCount = computeColumnCount(0, 144);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "selector" argument falls back to 0, the players selection.
        selector = new Selector(requireArguments().getInt("selector", 0));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the grandparent fragment, so this fragment must sit two
        // levels below it, or requireParentFragment throws IllegalStateException. team is set
        // before super.onViewCreated, so refreshImpl, which dereferences team, finds it set if the
        // superclass starts a refresh from there.
        TeamFragmentViewModel viewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(TeamFragmentViewModel.class);
        this.team = viewModel.getTeam();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Turns the window width into dp, takes 240 dp off on large screens, halves it in dual-column
     * mode, then divides by the padded column width. For example, 1080 px at density 3 gives 360
     * dp; on a large, dual-column screen that becomes (360 - 240) / 2 = 60 dp, which yields 0
     * columns for a 144 dp minimum.
     */
    public final int computeColumnCount(int pad, int minColumnWidth) {
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        if (navigationActivity == null) {
            // With no activity attached, there is no window to measure, so a fixed 3 columns is
            // returned.
            return 3;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        navigationActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float dWidth = displayMetrics.widthPixels / displayMetrics.density;
        if (navigationActivity.isLargeScreen()) {
            dWidth -= 240;
        }
        if (navigationActivity.isDualColumn()) {
            dWidth /= 2f;
        }

        // The cast applies to the difference before the division, so this is integer division that
        // truncates: (360 - 8) / (144 + 8) = 2.
        return (int) (dWidth - pad) / (minColumnWidth + pad);
    }

    @Override
    public void refreshImpl(final boolean isRefresh, final Activity activity) {
        final Retrofit retrofit = HttpApiCallerFactory.entity(activity, isRefresh);
        final TeamPersonsService teamPersonsService = retrofit.create(TeamPersonsService.class);
        // The request runs on the io scheduler, its result is delivered on the main thread, and
        // the subscription is wrapped by the fragment's auto-dispose converter.
        teamPersonsService
                .getTeamPersons(team.publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<TeamPersons>() {
                    @Override
                    public void onDone(TeamPersons teamPersons) {
                        // The raw list is filtered and sorted by the Selector before it replaces
                        // selections, so the adapter never sees unfiltered persons.
                        TeamSelectionFragment.this.selections = selector.selection(teamPersons.teamPersonOverviewList);
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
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
    }

    @Override
    public void updateUI() {
        // Results can arrive after the view or activity is gone, so both are checked before any
        // view is touched.
        if (getRoot() == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // An empty list gets a LinearLayoutManager, so whatever the adapter shows for no results
        // is laid out as one full-width row rather than a single grid cell.
        if (selections == null || selections.size() == 0) {
            ((RecyclerView) findViewById(R.id.team_members)).setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            ((RecyclerView) findViewById(R.id.team_members)).setLayoutManager(new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
        }

        // Rebuilds the adapter section from whatever selections holds at this moment.
        adapter.notifySectionsChanged();
    }

    /**
     * selectionType 0 means players, 1 staff and 2 guests; any other value reaches the default
     * branches below.
     */
    public static class Selector implements Serializable {
        protected static final int PLAYERS_SELECTION = 0;
        protected static final int STAFF_SELECTION = 1;
        protected static final int GUESTS = 2;

        private static final long serialVersionUID = -8796561743567812665L;
        public final int selectionType;

        /**
         * Unknown types reuse the players' no-results layout.
         */
        public int getNoResultsLayout() {
            switch (selectionType) {
                case STAFF_SELECTION:
                    return R.layout.no_results_staff_section;
                case GUESTS:
                    return R.layout.no_results_guests_section;
                default:
                    return R.layout.no_results_players_section;
            }
        }

        public Selector(int selectionType) {
            this.selectionType = selectionType;
        }

        /**
         * Players and staff must be team persons with the matching role, while guests are every
         * non-team person whatever their role. Entries equal to one already kept are dropped
         * (contains uses equals). Example: from [A player in team, A again, B staff in team, C
         * player not in team], players give [A], staff give [B] and guests give [C]. An unknown
         * type returns the input list itself, unfiltered.
         */
        public List<TeamPersonOverview> selection(List<TeamPersonOverview> input) {
            List<TeamPersonOverview> filtered = new ArrayList<>();
            switch (selectionType) {
                case PLAYERS_SELECTION:
                    for (TeamPersonOverview entity : input) {
                        if (entity.isPlayer()) {
                            if (entity.teamPerson && !filtered.contains(entity)) {
                                filtered.add(entity);
                            }
                        }
                    }

                    // Sorts by the natural ordering of TeamPersonOverview.
                    Collections.sort(filtered);
                    return filtered;
                case STAFF_SELECTION:
                    for (TeamPersonOverview entity : input) {
                        if (entity.isStaff()) {
                            if (entity.teamPerson && !filtered.contains(entity)) {
                                filtered.add(entity);
                            }
                        }
                    }

                    Collections.sort(filtered);
                    return filtered;
                case GUESTS:
                    for (TeamPersonOverview entity : input) {
                        if (!entity.teamPerson && !filtered.contains(entity)) {
                            filtered.add(entity);
                        }
                    }

                    Collections.sort(filtered);
                    return filtered;

                default:
                    Collections.sort(filtered);
                    return input;
            }
        }

    }

    /**
     * An inner class, so it reads the fragment's selections, selector and columnCount directly.
     */
    public class TeamMemberAdapter extends AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, TeamPersonOverview> {
        public TeamMemberAdapter() {
            super(false);
        }

        @Override
        public int getNoResultsLayout() {
            return selector.getNoResultsLayout();
        }

        public void notifySectionsChanged() {
            List<AdapterSection<TeamPersonOverview>> sections = new ArrayList<>();
            // All persons go into one section built over the current selections list.
            sections.add(new AdapterSection<>(null, selections, false, false));
            setSections(sections);
        }

        public void bindPersonViewHolder(PersonViewHolder holder, TeamPersonOverview item) {
            // Shift the alternating colours on every other row when the column count is even, giving a checkerboard
            boolean offsetGrid = columnCount % 2 == 0 && holder.getAdapterPosition() / columnCount % 2 == 0;
            holder.fillWith(new PersonItemViewModel(item, isScrolling()));
            // With 2 columns, row 0 is offset, so positions 0 and 1 get shade and white; row 1 is
            // not offset, so positions 2 and 3 get white and shade. With 3 columns, plain
            // alternation already staggers the rows.
            holder.itemView.setBackgroundColor(getResources().getColor((holder.getAdapterPosition() + (offsetGrid ? 1 : 0)) % 2 == 0 ? R.color.white : R.color.shade_7));
            // The position is read when the click happens, not when the view is bound.
            holder.itemView.setOnClickListener(v -> onPersonClicked(holder, v));
        }

        public final void onPersonClicked(PersonViewHolder<?> holder, View v) {
            // Starts from a copy of this fragment's arguments, so the person screen also receives
            // them, including "selector".
            Bundle bundle = new Bundle(getArguments());

            // The item is looked up in selections by adapter position, so the list must still
            // match what the adapter shows. The cast to Serializable throws ClassCastException if
            // the runtime object does not implement it.
            @SuppressWarnings("rawtypes") Bundle newBundle = ArgsUtil.asBundle((Serializable) selections.get(holder.getAdapterPosition()), Person.class);
            bundle.putAll(newBundle);

            Fragment fragment = new PersonFragment();
            fragment.setArguments(bundle);
            openFragment(fragment);
        }


        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, TeamPersonOverview item) {
            // The cast holds because onCreateContentViewHolder only ever creates PersonViewHolder
            // instances.
            bindPersonViewHolder(((PersonViewHolder<?>) holder), item);
        }

        @Override
        public PersonViewHolder<?> onCreateContentViewHolder(ViewGroup parent) {
            return new PersonViewHolder<>(R.layout.grid_item_team_member, parent, -1);
        }

        public class PersonItemViewModel extends PersonViewModel {
            public PersonItemViewModel(Person item, boolean isScrolling) {
                super(item, isScrolling);
                // Runs after the PersonViewModel constructor, so grid cells always show the first
                // name whatever the parent set.
                firstNameVisibility = View.VISIBLE;
            }
        }
    }
}
