/*
 * Builds a list of club tournaments for the signed-in user and for each child perspective of that
 * user, grouped into one sticky-headed section per day. refreshImpl loads the user, expands it
 * into perspectives, requests tournaments for each one, and stores the collected TournamentEntry
 * list in tournamentEntries. updateUI then has TournamentsAdapter rebuild its sections from that
 * list, filtered by the future/past choice held in selectedOption. The header spinner, driven by
 * FilterAdapter, changes selectedOption and triggers the rebuild again.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubTournamentViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubTournamentViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemViewModel;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserTournaments;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.user.service.UserTournamentsService;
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

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import retrofit2.Retrofit;

public class UserTournamentsFragment extends RefreshableSubFragment implements ScrollFragment {
    /**
     * One entry per perspective that answered; onDone replaces the whole list, and it starts empty
     * so a rebuild before the first load yields no sections.
     */
    private List<TournamentEntry> tournamentEntries = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public int getTitle() {
        return R.string.club_tournaments;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * The adapter is created once here and fetched back by updateUI through a cast, so the list
     * must hold a TournamentsAdapter before any refresh completes.
     */
    @Override
    public void initUI() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new TournamentsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void refreshImpl(boolean mightUseCachedValue, Activity activity) {
        // Tournament requests honour the caller's cache flag, while the user lookup below always
        // passes true and may be served from cache.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, mightUseCachedValue);
        // Each perspective issues its own request; flatMap merges them, so toList gathers entries
        // in arrival order, not perspective order, and one failing request fails the whole list.
        // Work runs on the io scheduler, results arrive on the main thread, and
        // autoDisposeConverter ties the subscription to the fragment.
        HttpApiCallerFactory.entity(activity, true)
                .create(UserService.class)
                .getUser()
                .flatMapObservable(UserTournamentsFragment::getPerspectives)
                .flatMap(perspective -> fetchTournaments(retrofit, perspective))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<TournamentEntry>>() {
                    @Override
                    public Context getContextForObserver() {
                        return UserTournamentsFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        UserTournamentsFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(List<TournamentEntry> data) {
                        // The previous entries are dropped entirely rather than merged with the
                        // new ones.
                        tournamentEntries = data;
                        UserTournamentsFragment.this.updateUI();
                    }
                });

    }

    /**
     * Only children with the Person, ClubPerson or Guest account types are turned into
     * perspectives.
     */
    private static ObservableSource<UserChildPerspective> getPerspectives(User user) {
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person, UserEntity.AccountType.ClubPerson, UserEntity.AccountType.Guest);
    }

    private static TournamentEntry createTournamentEntry(UserChildPerspective perspective, UserTournaments tournaments) {
        return new TournamentEntry(tournaments, perspective);
    }

    /**
     * The perspective's domain and person id select whose tournaments are fetched, and the same
     * perspective is kept in the entry so each row can later be shown for that child.
     */
    private static ObservableSource<TournamentEntry> fetchTournaments(Retrofit retrofit, UserChildPerspective perspective) {
        return retrofit
                .create(UserTournamentsService.class)
                .getUserTournaments(perspective.getDomain(), perspective.getPersonId())
                .map(tournaments -> createTournamentEntry(perspective, tournaments))
                .toObservable();
    }

    /**
     * Filter state lives in the adapter, so this only asks it to recompute its sections from
     * tournamentEntries.
     */
    @Override
    public void updateUI() {
        ((TournamentsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Pairs one perspective with the tournaments fetched for it; fields are package-private and
     * read directly by the adapter.
     */
    public static class TournamentEntry {
        UserTournaments tournaments;
        UserChildPerspective perspective;

        public TournamentEntry(UserTournaments tournaments, UserChildPerspective perspective) {
            this.tournaments = tournaments;
            this.perspective = perspective;
        }
    }

    /**
     * Wraps a program item with the perspective it belongs to, so day grouping works on program
     * items while binding still knows the child.
     */
    public static class TournamentItem implements ProgramItem.HasProgramItem {

        private final ProgramItem programItem;
        private final UserChildPerspective perspective;

        public TournamentItem(ProgramItem programItem, UserChildPerspective perspective) {
            this.programItem = programItem;
            this.perspective = perspective;
        }

        @Override
        public ProgramItem getProgramItem() {
            return programItem;
        }

        /**
         * Two items are equal when their program items share a detailsKey, even if they come from
         * different perspectives; non-TournamentItem arguments fall back to identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TournamentItem) {
                return programItem.detailsKey.equals(((TournamentItem) obj).programItem.detailsKey);
            } else
                return super.equals(obj);
        }
    }

    /**
     * RecyclerView adapter for tournaments
     */
    public class TournamentsAdapter extends AdvancedRecyclerViewAdapter {
        /**
         * Index into the spinner's list of true and false: 0 means future tournaments, any other
         * value means past.
         */
        private int selectedOption = 0;
        private final FilterAdapter filterAdapter = new FilterAdapter();

        public TournamentsAdapter() {
            super(true);
        }

        // Set current Sections
        public void notifySectionsChanged() {
            // Flattens every entry's filtered program items into one list, groups them per day,
            // then turns each day into a section; an IllegalStateException aborts the rebuild and
            // leaves the previous sections in place.
            try {
                List<TournamentItem> tournamentList = new ArrayList<>();
                for (TournamentEntry tournament : tournamentEntries) {
                    // filter(true) is requested when option 0 is selected, matching the first
                    // spinner value, true, labelled as future tournaments.
                    for (ProgramItem programItem : tournament.tournaments.filter(selectedOption == 0)) {
                        tournamentList.add(new TournamentItem(programItem, tournament.perspective));
                    }
                }

                List<AdapterSection<TournamentItem>> sections = new ArrayList<>();
                // Day lists come back in the grouping's own order; the past view flips that order
                // just below.
                List<List<ProgramItem.HasProgramItem>> dayLists = ProgramItem.groupPerDayHasProgramItem(tournamentList);

                //Reverse the order of dayLists if we are in past
                if (selectedOption != 0)
                    Collections.reverse(dayLists);

                for (List<ProgramItem.HasProgramItem> dayList : dayLists) {
                    List<TournamentItem> array = new ArrayList<>();
                    for (ProgramItem.HasProgramItem game : dayList) {
                        // The cast holds as long as the grouping returns the same objects it was
                        // given, which here are all TournamentItems.
                        array.add((TournamentItem) game);
                    }

                    // The first item of the day supplies the timestamp for the header, formatted
                    // as weekday name, day of month and month name.
                    sections.add(new AdapterSection<>(
                            DateUtil.createClientDateString(dayList.get(0).getProgramItem().timestamp, "EEEE d MMMM"),
                            array,
                            false));
                }
                setSections(sections);
            } catch (IllegalStateException exception) {
                // The rebuild is only logged at SEVERE; the screen shows nothing new and no error
                // view.
                UserTournamentsFragment.this.LOGGER.log(Level.SEVERE, "", exception);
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

        /**
         * Shared by every header bind, so rebinding the header reattaches the same listener.
         */
        final AdapterView.OnItemSelectedListener filterListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setSelection in onBindHeaderViewHolder reports the current position again;
                // without this guard each header bind would rebuild the sections and rebind the
                // header in a loop.
                if (selectedOption == position)
                    return;

                selectedOption = position;
                updateUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.options)).setAdapter(filterAdapter);
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.options)).setOnItemSelectedListener(filterListener);
            // The spinner's two values, true then false, are rebuilt on every header bind, so
            // spinner position 0 always maps to future and 1 to past.
            List<AdapterSection<Boolean>> sections = new ArrayList<>();
            List<Boolean> array = new ArrayList<>();
            array.add(true);
            array.add(false);
            sections.add(new AdapterSection<>(array));
            filterAdapter.setSections(sections);
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.options)).setSelection(selectedOption);
        }

        @Override
        public void onBindNoResultsViewHolder(NoResultsViewHolder holder) {
            // Exactly one of the two empty-state messages is shown, chosen by the same rule as the
            // filter: option 0 shows the future text, any other option the past text.
            holder.itemView.findViewById(R.id.future).setVisibility(selectedOption == 0 ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.past).setVisibility(selectedOption != 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public ProgramItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new ProgramItemClubTournamentViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
            bindItem((ProgramItemViewHolder) holder, (TournamentItem) object);
        }

        @NonNull
        private ProgramItemViewModel createViewModel(TournamentItem item) {
            // Assumes every program item from UserTournaments.filter is a
            // ProgramItemClubTournament; isScrolling is sampled at bind time and the perspective
            // is handed to the view model with the item.
            return new ProgramItemClubTournamentViewModel(
                    UserTournamentsFragment.this.getContext(),
                    (ProgramItemClubTournament) item.programItem,
                    isScrolling(),
                    item.perspective);
        }

        protected void bindItem(ProgramItemViewHolder holder, TournamentItem item) {
            holder.fillWith(createViewModel(item));
        }
    }

    /**
     * Spinner adapter for the tournament filter
     */
    public class FilterAdapter extends AdvancedSpinnerAdapter {
        public FilterAdapter() {
            super(false);
        }

        protected void bindFilterItem(SpinnerItemViewHolder holder, Boolean object) {
            holder.fillWith(getString(object ? R.string.tournaments_future : R.string.tournaments_past));
        }

        @Override
        public void onBindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
            bindFilterItem((SpinnerItemViewHolder) holder, (Boolean) object);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }
    }
}
