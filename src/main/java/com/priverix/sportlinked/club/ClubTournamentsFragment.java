/*
 * Lists a club's tournaments grouped into one section per day, under a sticky header spinner that
 * switches between upcoming and past tournaments. refreshImpl fetches the tournaments and the
 * current user in parallel. Only when both succeed does it store the tournaments plus a
 * UserChildPerspective built from the user, and updateUI then has TournamentsAdapter regroup the
 * list. selectedTab is shared by the spinner listener, the grouping and the empty-state view: tab
 * 0 means upcoming and any other tab means past. Each row is bound through a
 * ProgramItemClubTournamentViewModel that also receives the perspective.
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
import com.priverix.sportlinked.club.logic.ClubTournaments;
import com.priverix.sportlinked.club.service.ClubTournamentsService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubTournamentViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubTournamentViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import retrofit2.Retrofit;

public class ClubTournamentsFragment extends RefreshableSubFragment implements ScrollFragment {
    public Club club;
    public ClubTournaments tournaments;
    /**
     * Set in the same callback as tournaments, so once the list has items to bind this is
     * non-null.
     */
    public UserChildPerspective perspective;

    @Override
    public int getTitle() {
        return R.string.club_tournaments;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new TournamentsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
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
        // Only the tournaments request follows the caller's invalidate flag; the user is loaded
        // under the cachedOrRefresh policy regardless of it.
        final Retrofit retrofitCache = HttpApiCallerFactory.entity(getContext(), invalidate);
        final Retrofit retrofitCached = HttpApiCallerFactory.entity(getContext(), LoadingPolicy.cachedOrRefresh());

        final Single<ClubTournaments> clubTournamentsSingle = retrofitCache.create(ClubTournamentsService.class).getClubTournaments(club.clubId);
        final Single<User> user = retrofitCached.create(UserService.class).getUser();

        // zip waits for both requests and emits one Tuple with the user as x and the tournaments
        // as y; if either request fails, zip fails and neither field is updated.
        Single.zip(user, clubTournamentsSingle, Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Tuple<User, ClubTournaments>>() {
                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Tuple<User, ClubTournaments> response) {
                        tournaments = response.y;
                        perspective = new UserChildPerspective(0, response.x);

                        ClubTournamentsFragment.this.updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentsFragment.this.getContext();
                    }
                });
    }

    @Override
    public void updateUI() {
        ((TournamentsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    public class TournamentsAdapter extends AdvancedRecyclerViewAdapter {
        /**
         * Index into the spinner's two options: 0 is upcoming, 1 is past.
         */
        public int selectedTab = 0;
        /**
         * Its options are supplied in onBindHeaderViewHolder, not at construction.
         */
        public final FutureFilterAdapter tabFilterAdapter = new FutureFilterAdapter();

        public TournamentsAdapter() {
            super(true);
        }

        public void notifySectionsChanged() {
            try {
                final List<AdapterSection<?>> sections = new ArrayList<>();

                if (tournaments != null) {
                    // Tab 0 shows upcoming tournaments; past ones are listed newest day first
                    final List<List<ProgramItem.HasProgramItem>> sectionItems = ProgramItem.groupPerDay(tournaments.filter(selectedTab == 0));
                    if (selectedTab != 0) {
                        Collections.reverse(sectionItems);
                    }

                    // Each day group becomes one section: the HasProgramItem wrappers are
                    // unwrapped to ProgramItem, and the title is the first entry's timestamp
                    // formatted as weekday, day of month and month name.
                    for (List<ProgramItem.HasProgramItem> sectionItem : sectionItems) {
                        List<ProgramItem> sectionItems2 = new ArrayList<>();
                        for (ProgramItem.HasProgramItem hasItem : sectionItem) {
                            sectionItems2.add(hasItem.getProgramItem());
                        }

                        // Relies on each group from groupPerDay holding at least one entry, since
                        // the title is taken from element 0.
                        sections.add(new AdapterSection<>(DateUtil.createClientDateString(sectionItem.get(0).getProgramItem().timestamp, "EEEE d MMMM"), sectionItems2, false));
                    }
                }

                // Replaces all sections at once; before the first load this is an empty list.
                setSections(sections);
            } catch (IllegalStateException e) {
                // The exception is logged rather than passed on, so a failed rebuild does not
                // crash the screen.
                ClubTournamentsFragment.this.LOGGER.log(Level.SEVERE, "", e);
            }
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_programfilter_tournaments;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_tournaments;
        }

        @Override
        public ProgramItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new ProgramItemClubTournamentViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
            bindItem((ProgramItemViewHolder) viewHolder, (ProgramItem) content);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
            ((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.options)).setAdapter(tabFilterAdapter);
            ((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.options)).setOnItemSelectedListener(tabSelectedListener);

            // Options are rebuilt on every header bind, with true (upcoming) first and false
            // (past) second, so spinner positions line up with selectedTab before the selection is
            // restored below.
            List<AdapterSection<?>> sections = new ArrayList<>();
            List<Boolean> sectionFilterOptions = new ArrayList<>();
            sectionFilterOptions.add(true);
            sectionFilterOptions.add(false);
            sections.add(new AdapterSection<>(sectionFilterOptions));
            tabFilterAdapter.setSections(sections);

            ((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.options)).setSelection(selectedTab);
        }

        @Override
        public void onBindNoResultsViewHolder(NoResultsViewHolder noResultsViewHolder) {
            // Shows the upcoming or the past empty message, matching the tab whose filter produced
            // no tournaments.
            noResultsViewHolder.itemView.findViewById(R.id.future).setVisibility(selectedTab == 0 ? View.VISIBLE : View.GONE);
            noResultsViewHolder.itemView.findViewById(R.id.past).setVisibility(selectedTab != 0 ? View.VISIBLE : View.GONE);
        }

        public void bindItem(ProgramItemViewHolder viewHolder, ProgramItem item) {
            viewHolder.fillWith(createItemViewModel(item));
        }

        private ProgramItemViewModel createItemViewModel(ProgramItem item) {
            // isScrolling() is read at bind time, so each row's view model gets the scroll state
            // from the moment it was bound.
            return new ProgramItemClubTournamentViewModel(ClubTournamentsFragment.this.getContext(), (ProgramItemClubTournament) item, isScrolling(), perspective);
        }

        public final AppCompatSpinner.OnItemSelectedListener tabSelectedListener = new AppCompatSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores reports of the tab already shown, such as when a header rebind restores
                // the same position.
                if (selectedTab == position)
                    return;

                // No range check is needed: the spinner only holds the two options set in
                // onBindHeaderViewHolder.
                selectedTab = position;
                ClubTournamentsFragment.this.updateUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public class FutureFilterAdapter extends AdvancedSpinnerAdapter {
        public FutureFilterAdapter() {
            super(false);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
            // The content is one of the Boolean options from onBindHeaderViewHolder; true is
            // labelled as upcoming tournaments and false as past.
            bindFilterOption((SpinnerItemViewHolder) viewHolder, (Boolean) content);
        }

        public void bindFilterOption(SpinnerItemViewHolder teamFilterViewHolder, Boolean future) {
            teamFilterViewHolder.fillWith(ClubTournamentsFragment.this.getString(future ? R.string.tournaments_future : R.string.tournaments_past));
        }
    }

}
