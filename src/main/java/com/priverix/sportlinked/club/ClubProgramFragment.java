/*
 * Shows a club's program in a RecyclerView, split into one section per day, with ad cells and a
 * header spinner that filters the list by sport or to club events only. refreshImpl zips the user,
 * loaded through a cached-or-refresh Retrofit, with the club program into a Tuple. On the main
 * thread both are stored, and updateUI has ProgramAdapter rebuild its day sections. Each rebuild
 * also rebuilds SportSpinnerAdapter's entries from the same program. Picking a spinner entry sets
 * sportFilter and clubEventsOnly and rebuilds again. refreshToken, a millisecond timestamp string
 * renewed on resume and on refreshes that are not user pulls, is handed to match and club-event
 * item models.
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
import com.priverix.sportlinked.club.event.service.ClubEventPresenceListService;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubProgram;
import com.priverix.sportlinked.club.service.ClubProgramService;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubEventViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubTournamentViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubEventViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubTournamentViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import retrofit2.Retrofit;

public class ClubProgramFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable {

    /**
     * Read from the parent's view model; its clubId keys the request, and it is compared with
     * match teams to set home and away flags.
     */
    public Club club;
    public ClubProgram program;
    /**
     * Rebuilt from the loaded user on every response, and null before the first one.
     */
    public UserChildPerspective perspective;
    /**
     * Copied from the selected spinner entry; it is null for the full-program and club-events
     * entries.
     */
    public String sportFilter;
    /**
     * When true, the list shows program.programItemClubEventList and sportFilter is ignored.
     */
    public boolean clubEventsOnly;
    /**
     * The spinner's entries, replaced on each spinner refresh; spinner positions index into this
     * list, and the selection listener reads it.
     */
    public List<SportFilterItem> programItems;
    /**
     * The current time in milliseconds as a string, renewed in onResume and on refreshes that are
     * not user pulls.
     */
    public String refreshToken = String.valueOf(System.currentTimeMillis());
    /**
     * One instance for the fragment's life, so its selectedPosition and ads outlast a rebind of
     * the header.
     */
    public final ProgramAdapter programAdapter = new ProgramAdapter();

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        this.<RecyclerView>findViewById(R.id.list).setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.<RecyclerView>findViewById(R.id.list).setAdapter(programAdapter);
        this.<RecyclerView>findViewById(R.id.list).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        this.<RecyclerView>findViewById(R.id.list).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new token on every resume, so item models built after returning get a fresh value.
        this.refreshToken = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ClubFragmentViewModel clubFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(ClubFragmentViewModel.class);
        // club is assigned before super.onViewCreated, so it is already set when the base class's
        // onViewCreated runs.
        this.club = clubFragmentViewModel.getClub();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean userPull, Activity activity) {
        // On refreshes that are not user pulls, cached presence-list and match-live-status
        // responses are dropped and the token is renewed.
        if (!userPull) {
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), ClubEventPresenceListService.class);
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchLiveStatusService.class);
            this.refreshToken = String.valueOf(System.currentTimeMillis());
        }
        Retrofit retrofit = HttpApiCallerFactory.entity(getContext(), userPull);
        // The user comes from a cachedOrRefresh instance, while the program uses the instance
        // chosen by userPull.
        Retrofit cachedRetrofit = HttpApiCallerFactory.entity(getContext(), LoadingPolicy.cachedOrRefresh());

        Single<ClubProgram> clubProgramObservable = retrofit.create(ClubProgramService.class).getClubProgram(club.clubId);

        UserService userService = cachedRetrofit.create(UserService.class);

        // zip emits only after both sources succeed, and fails if either one fails; Tuple::new
        // gets (user, program), so x is the user and y is the program.
        Single
                .zip(userService.getUser(), clubProgramObservable, Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    public void onTuplesLoaded(Tuple tuple) {
                        program = (ClubProgram) tuple.y;
                        perspective = new UserChildPerspective(0, (User) tuple.x);
                        updateUI();
                    }

                    @Override
                    public void onDone(Object obj) {
                        onTuplesLoaded((Tuple) obj);
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Refreshing is ended from this hook, not from onDone, so it also ends
                        // when either request fails.
                        doneRefreshing();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }
                });

        // Shows the previously loaded program at once while the new request is pending; on first
        // load program is null and nothing is rebuilt.
        if (program != null) {
            updateUI();
        }
    }

    @Override
    public void reloadAds() {
        // The list is looked up only while the root view exists and has an adapter.
        if (getRoot() != null && this.<RecyclerView>findViewById(R.id.list).getAdapter() != null) {
            ((ProgramAdapter) this.<RecyclerView>findViewById(R.id.list).getAdapter()).reloadAds();
        }
    }

    @Override
    public void updateUI() {
        ProgramAdapter adapter = (ProgramAdapter) this.<RecyclerView>findViewById(R.id.list).getAdapter();
        // updateUI relies on initUI having attached programAdapter, since the cast result is used
        // without a null check.
        adapter.notifySectionsChanged();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_club_program;
    }

    @Override
    public int getTitle() {
        return R.string.program_allcaps;
    }

    @Override
    public String[] refreshFor() {
        return new String[]{
                "FINALIZE",
                "UPDATEMATCH",
        };
    }

    /**
     * One spinner entry: label is shown, sportDescription becomes sportFilter, and isClubEvents
     * switches the list to club events only.
     */
    public static class SportFilterItem {
        public String label;
        public String sportDescription;
        public boolean isClubEvents;

        public SportFilterItem(String label, String sportDescription, boolean isClubEvents) {
            this.label = label;
            this.sportDescription = sportDescription;
            this.isClubEvents = isClubEvents;
        }
    }

    public class ProgramAdapter extends AdvancedRecyclerViewAdapter {

        /**
         * -1 means no entry has been picked yet, so the filter fields keep their defaults of null
         * and false.
         */
        public int selectedPosition = -1;
        public final SportSpinnerAdapter spinnerAdapter;
        public final AdapterView.OnItemSelectedListener sportSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignoring a repeat of the current position keeps the setSelection in
                // onBindHeaderViewHolder from starting another rebuild.
                if (selectedPosition == position) return;
                // Positions past the end of programItems are ignored, because that list can be
                // rebuilt shorter than the entries the spinner last had.
                if (position < programItems.size()) {
                    selectedPosition = position;
                    // Example: with sports A and B plus club events, the entries are [full
                    // program, A, B, club events]; position 2 sets sportFilter to B with
                    // clubEventsOnly false, and position 3 sets sportFilter to null with
                    // clubEventsOnly true.
                    sportFilter = programItems.get(selectedPosition).sportDescription;
                    clubEventsOnly = programItems.get(selectedPosition).isClubEvents;
                    updateUI();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        };


        public ProgramAdapter() {
            super(true);
            this.spinnerAdapter = new SportSpinnerAdapter();
            // Ad cells for the club-program location are requested only once, when the adapter is
            // built.
            setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.CLUB_PROGRAM, null, null));
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_program;
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_programfilter_club;
        }

        @Override
        public int getContentItemViewType(Object item) {
            // Types 0 to 2 match the holders made in onCreateCustomContentViewHolder; any other
            // item falls back to the base type.
            if (item instanceof ProgramItemMatch) {
                return 0;
            } else if (item instanceof ProgramItemClubEvent) {
                return 1;
            } else if (item instanceof ProgramItemClubTournament) {
                return 2;
            }
            return super.getContentItemViewType(item);
        }

        @Override
        public ProgramItemViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new ProgramItemMatchViewHolder(parent);
                case 1:
                    return new ProgramItemClubEventViewHolder(parent);
                case 2:
                    return new ProgramItemClubTournamentViewHolder(parent);
                default:
                    return null;
            }
        }

        @Override
        public ProgramItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Every program item uses a custom view type, so this default factory is not used for
            // them and returns null.
            return null;
        }

        /**
         * Picks the view model by concrete item type, and returns null for any other ProgramItem
         * subclass.
         */
        public final ProgramItemViewModel createItemViewModel(ProgramItem item) {
            if (item instanceof ProgramItemMatch) {
                Club club = ClubProgramFragment.this.club;
                ProgramItemMatch match = (ProgramItemMatch) item;
                // Both flags can be true when this club owns both teams; they are checked with
                // equals, not identity.
                boolean userIsTeamOfHomeTeam = club.equals(match.match.homeTeam.club);
                boolean userIsTeamOfAwayTeam = ClubProgramFragment.this.club.equals(match.match.awayTeam.club);
                // isScrolling is read at bind time, so the model reflects whether the list is
                // scrolling just then.
                return new ProgramItemMatchViewModel(requireContext(), match, userIsTeamOfHomeTeam, userIsTeamOfAwayTeam, isScrolling(), perspective, refreshToken, true);
            }

            if (item instanceof ProgramItemClubEvent) {
                return new ProgramItemClubEventViewModel(requireContext(), (ProgramItemClubEvent) item, isScrolling(), perspective, refreshToken);
            }

            if (item instanceof ProgramItemClubTournament) {
                // Unlike match and club-event models, the tournament model gets no refreshToken.
                return new ProgramItemClubTournamentViewModel(requireContext(), (ProgramItemClubTournament) item, isScrolling(), perspective);
            }

            return null;
        }

        public void bindItem(ProgramItemViewHolder holder, ProgramItem item) {
            holder.fillWith(createItemViewModel(item));
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindItem((ProgramItemViewHolder) holder, (ProgramItem) item);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            // Copied before the spinner gets its adapter and listener again, so the value restored
            // below is the one held before that.
            int tempPosition = selectedPosition;
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.sports)).setAdapter(spinnerAdapter);
            ((AppCompatSpinner) holder.itemView.findViewById(R.id.sports)).setOnItemSelectedListener(sportSelectedListener);
            // Only positions past the first are restored: 0 (full program) and -1 (none) leave the
            // spinner on its first entry.
            if (tempPosition > 0) {
                ((AppCompatSpinner) holder.itemView.findViewById(R.id.sports)).setSelection(tempPosition);
            }
            // Refills the spinner entries from the current program each time the header binds.
            spinnerAdapter.notifyContentChanged();
        }

        public void notifySectionsChanged() {
            try {
                List<AdapterSection> sections = new ArrayList<>();

                if (program != null) {

                    // In club-events mode the event list is copied; otherwise the program is
                    // filtered by sportFilter.
                    List<? extends ProgramItem> items = clubEventsOnly ? new ArrayList<>(program.programItemClubEventList) : program.filterBySportDesc(sportFilter);

                    // Each chunk from groupPerDay becomes one section, titled from its first
                    // item's timestamp with the full weekday name, the day number and the full
                    // month name.
                    List<List<ProgramItem.HasProgramItem>> chunks = ProgramItem.groupPerDay(items);

                    for (List<ProgramItem.HasProgramItem> chunk : chunks) {
                        List<ProgramItem> sectionItems = new ArrayList<>();
                        for (ProgramItem.HasProgramItem item : chunk) {
                            sectionItems.add(item.getProgramItem());
                        }
                        AdapterSection section = new AdapterSection(
                                DateUtil.createClientDateString(chunk.get(0).getProgramItem().timestamp, "EEEE d MMMM"),
                                sectionItems,
                                false);

                        sections.add(section);
                    }
                }

                setSections(sections);
                // Refreshes the spinner entries after the list so both reflect the same program.
                spinnerAdapter.notifyContentChanged();
            } catch (IllegalStateException e) {
                // An IllegalStateException raised anywhere in the rebuild is logged at SEVERE
                // rather than thrown on.
                LOGGER.log(Level.SEVERE, "", e);
            }
        }

    }

    public class SportSpinnerAdapter extends AdvancedSpinnerAdapter {

        public SportSpinnerAdapter() {
            super(false);
        }

        @Override
        public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SpinnerItemViewHolder(parent);
        }

        public void bindSpinnerItem(SpinnerItemViewHolder holder, SportFilterItem programItem) {
            holder.fillWith(programItem.label);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindSpinnerItem((SpinnerItemViewHolder) holder, (SportFilterItem) item);
        }

        /**
         * Example: one sport and no club events gives a single entry and no full-program entry;
         * one sport with club events gives [full program, sport, club events].
         */
        private void notifyContentChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            // This replaces the list that sportSelectedListener reads; with no program it stays
            // empty.
            programItems = new ArrayList<>();
            if (program != null) {
                for (String sportDesc : program.getSportDescriptions()) {
                    programItems.add(new SportFilterItem(sportDesc, sportDesc, false));
                }

                if (!program.programItemClubEventList.isEmpty()) {
                    // we have to add club events
                    programItems.add(new SportFilterItem(getString(R.string.clubevents), null, true));
                }

                if (programItems.size() > 1) {
                    programItems.add(0, new SportFilterItem(getString(R.string.full_program), null, false));
                }
            }
            // One section is always set, even when it holds no entries.
            sections.add(new AdapterSection(programItems));

            setSections(sections);
        }
    }
}
