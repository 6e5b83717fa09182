/*
 * Shows the volunteer data of each club whose modules have hasVolunteer set, grouped by user
 * perspective, and opens task or time availability screens from each row. refreshImpl loads the
 * user and expands it into child perspectives. For each perspective it emits a null-data
 * placeholder followed by one PerspectiveData per volunteer-enabled club, and the collected list
 * replaces entries on the main thread. updateUI then has VolunteerDataAdapter regroup entries into
 * sorted sections, one per perspective that has club data. initUI must run before updateUI,
 * because updateUI casts the list's adapter back to VolunteerDataAdapter.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserClubModules;
import com.priverix.sportlinked.user.service.UserClubModulesService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.user.viewholder.UserVolunteerDataViewHolder;
import com.priverix.sportlinked.user.viewmodel.UserVolunteerDataViewModel;
import com.priverix.sportlinked.user.volunteer.VolunteerTaskAvailabilityFragment;
import com.priverix.sportlinked.user.volunteer.VolunteerTimeAvailabilityFragment;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerData;
import com.priverix.sportlinked.user.volunteer.service.UserVolunteerDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class UserVolunteerDataFragment extends RefreshableSubFragment implements DetailFragment {

    /**
     * Flat result of the last successful refresh, mixing null-data placeholders and club entries
     * from all perspectives in arrival order; onDone replaces it wholesale and only
     * notifySectionsChanged reads it.
     */
    private List<PerspectiveData> entries = new ArrayList<>();

    @Override
    public int getTitle() {
        return R.string.volunteer_settings_tab_title;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_nested_list;
    }

    /**
     * Installs the VolunteerDataAdapter that updateUI later casts back to, plus divider and
     * sticky-header decorations on the same list.
     */
    @Override
    public void initUI() {
        super.initUI();
        Activity activity = requireActivity();
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new VolunteerDataAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(activity));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    /**
     * The user request always uses a caller built with true, while club-module and volunteer-data
     * requests share volunteerDataRetrofit built with performCall. Because flatMap subscribes to
     * every perspective and club at once, results reach toList in whatever order responses arrive,
     * which is why the adapter sorts afterwards.
     */
    @Override
    public void refreshImpl(boolean performCall, final Activity activity) {
        final Retrofit volunteerDataRetrofit = HttpApiCallerFactory.entity(activity, performCall);
        HttpApiCallerFactory.entity(activity, true).create(UserService.class)
                .getUser()
                .flatMapObservable(UserVolunteerDataFragment::getChildPerspectives)
                .flatMap(perspective -> this.fetchClubsForPerspective(volunteerDataRetrofit, perspective))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<PerspectiveData>>() {
                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(List<PerspectiveData> entries) {
                        // Replace the whole list before regrouping; it holds one placeholder per
                        // perspective plus one entry per fetched club.
                        UserVolunteerDataFragment.this.entries = entries;
                        UserVolunteerDataFragment.this.updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * The placeholder from just is emitted as soon as merge subscribes, ahead of any club data for
     * this perspective, so every perspective shows up in entries even with no volunteer-enabled
     * club. Example: a perspective with two volunteer clubs yields three items, the first with
     * null data.
     */
    private ObservableSource<PerspectiveData> fetchClubsForPerspective(final Retrofit volunteerDataRetrofit, final UserChildPerspective perspective) {
        return Observable.merge(
                Observable.just(new PerspectiveData(perspective, null)),
                volunteerDataRetrofit
                        .create(UserClubModulesService.class)
                        .getUserClubModules(perspective.getDomain(), perspective.getPersonId())
                        .toObservable()
                        .flatMap(clubModules -> this.fetchModuleVolunteerData(volunteerDataRetrofit, perspective, clubModules))
        );
    }

    private ObservableSource<PerspectiveData> fetchModuleVolunteerData(final Retrofit volunteerDataRetrofit, final UserChildPerspective perspective, final UserClubModules clubModules) {
        return fetchVolunteerClubData(volunteerDataRetrofit, perspective, clubModules);
    }

    /**
     * Keeps only clubs whose modules flag hasVolunteer and fetches each through flatMap, so their
     * responses may arrive in any order; with no such club the perspective contributes nothing
     * beyond its placeholder.
     */
    private ObservableSource<PerspectiveData> fetchVolunteerClubData(final Retrofit retrofit, final UserChildPerspective perspective, final UserClubModules clubModules) {
        final List<UserClubModules.UserClub> clubs = new ArrayList<>();
        for (UserClubModules.UserClub club : clubModules.userClubList) {
            if (club.modules.hasVolunteer) {
                clubs.add(club);
            }
        }
        if (clubs.isEmpty()) {
            return Observable.empty();
        }
        return Observable.fromIterable(clubs)
                .flatMap(club -> fetchVolunteerData(retrofit, perspective, club));
    }

    /**
     * One request per club, keyed by clubId plus the perspective's domain and person id; the
     * perspective is attached to the result so the adapter can group it.
     */
    private static ObservableSource<PerspectiveData> fetchVolunteerData(final Retrofit retrofit, final UserChildPerspective perspective, final UserClubModules.UserClub club) {
        return retrofit.create(UserVolunteerDataService.class)
                .getUserVolunteerData(club.clubId, perspective.getDomain(), perspective.getPersonId())
                .toObservable()
                .map(volunteerData -> createPerspectiveData(perspective, club, volunteerData));
    }

    /**
     * Delegates to UserChildPerspective.getUserChildPerspectives with the Person and ClubPerson
     * account types; each emitted perspective drives one fetchClubsForPerspective call.
     */
    private static ObservableSource<UserChildPerspective> getChildPerspectives(final User user) {
        return UserChildPerspective.getUserChildPerspectives(user,
                UserEntity.AccountType.Person, UserEntity.AccountType.ClubPerson
        );
    }

    private static PerspectiveData createPerspectiveData(final UserChildPerspective perspective,
                                                         final UserClubModules.UserClub club,
                                                         final UserVolunteerData volunteerData
    ) {
        return new PerspectiveData(perspective, new ClubVolunteerData(club, volunteerData));
    }

    /**
     * requireNonNull throws if initUI has not yet set an adapter on the list.
     */
    private void updateUI() {
        ((VolunteerDataAdapter) Objects.requireNonNull(((RecyclerView) findViewById(R.id.list)).getAdapter()))
                .notifySectionsChanged();
    }

    /**
     * data is null for a perspective's placeholder and set for a real club entry; sections are
     * built from non-null entries only.
     */
    public static class PerspectiveData {
        public final UserChildPerspective perspective;
        public final ClubVolunteerData data;

        public PerspectiveData(final UserChildPerspective perspective, final ClubVolunteerData data) {
            this.perspective = perspective;
            this.data = data;
        }
    }

    /**
     * Holds the volunteer data that bindEntry hands to the view model and the open handlers put
     * into the argument bundle.
     */
    public static class ClubVolunteerData {
        public final UserVolunteerData volunteerData;

        public ClubVolunteerData(final UserClubModules.UserClub club, final UserVolunteerData volunteerData) {
            this.volunteerData = volunteerData;
        }
    }

    /**
     * Content rows always carry non-null data, because notifySectionsChanged keeps placeholders
     * out of every section.
     */
    public class VolunteerDataAdapter extends AdvancedRecyclerViewAdapter<UserVolunteerDataViewHolder, PerspectiveData> {

        public VolunteerDataAdapter() {
            super(false);
        }

        /**
         * Example: entries [A null, B null, A club1] with A.sortOrder 2 and B.sortOrder 1 give
         * {A:[club1], B:[]}; keys sort to B then A, titles are shown because two perspectives
         * exist, B is skipped as empty, and one section titled A remains.
         */
        public void notifySectionsChanged() {
            // Any IllegalStateException raised while building or setting the sections is caught
            // and ignored below.
            try {
                final Map<UserChildPerspective, List<PerspectiveData>> sections = new HashMap<>();

                // Grouping uses a HashMap, so UserChildPerspective equality decides which entries
                // share a section. An entry whose perspective is not yet a key only creates an
                // empty list and is not added itself; the placeholder that leads each perspective
                // fills that role, and later non-null entries join the list.
                for (final PerspectiveData data : entries) {
                    List<PerspectiveData> sectionList = sections.get(data.perspective);
                    if (sectionList == null) {
                        sections.put(data.perspective, new ArrayList<>());
                    }
                    if (data.data != null && sectionList != null) {
                        sectionList.add(data);
                        sections.put(data.perspective, sectionList);
                    }
                }

                final List<UserChildPerspective> keys = new ArrayList<>(sections.keySet());

                // Sorting gives a stable perspective order, since both HashMap key order and
                // flatMap arrival order are arbitrary.
                Collections.sort(keys, (p1, p2) -> Integer.compare(p1.sortOrder, p2.sortOrder)); // Keep sorted

                final List<AdapterSection<PerspectiveData>> data = new ArrayList<>();
                for (UserChildPerspective key : keys) {
                    // Section titles are only shown when there is more than one perspective
                    final String sectionTitle = sections.size() == 1 ? null : key.getTitle(UserVolunteerDataFragment.this);
                    final List<PerspectiveData> values = sections.get(key);
                    if (values == null || values.isEmpty()) { // Skip perspectives without volunteer data
                        continue;
                    }

                    //noinspection unchecked
                    data.add(new AdapterSection<>(sectionTitle, values));
                }

                setSections(data);
            } catch (final IllegalStateException e) {
                // Ignore
            }
        }

        @Override
        public UserVolunteerDataViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new UserVolunteerDataViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(UserVolunteerDataViewHolder holder, PerspectiveData entry) {
            //noinspection unchecked
            this.bindEntry(holder, entry);
        }

        /**
         * Listeners are reattached on every bind so a recycled holder always opens screens for its
         * current entry.
         */
        private void bindEntry(UserVolunteerDataViewHolder holder, final PerspectiveData data) {
            if (data.data != null) {
                UserVolunteerDataViewModel viewModel = new UserVolunteerDataViewModel(
                        requireContext(), data.data.volunteerData
                );
                holder.fillWith(viewModel);
            }

            holder.itemView.findViewById(R.id.tasks).setOnClickListener(v -> this.openTasks(data, v));
            holder.itemView.findViewById(R.id.availability).setOnClickListener(v -> this.openAvailability(data, v));
        }

        /**
         * Passes the volunteer data, when present, and the perspective as arguments to
         * VolunteerTaskAvailabilityFragment; openAvailability builds the same bundle for
         * VolunteerTimeAvailabilityFragment.
         */
        private void openTasks(PerspectiveData data, View v) {
            Bundle bundle = new Bundle();
            if (data.data != null) {
                bundle.putAll(ArgsUtil.asBundle(data.data.volunteerData, UserVolunteerData.class));
            }
            bundle.putAll(ArgsUtil.asBundle(data.perspective, UserChildPerspective.class));

            Fragment newFragment = new VolunteerTaskAvailabilityFragment();
            newFragment.setArguments(bundle);
            openFragment(newFragment);
        }

        private void openAvailability(PerspectiveData data, View v) {
            Bundle bundle = new Bundle();
            if (data.data != null) {
                bundle.putAll(ArgsUtil.asBundle(data.data.volunteerData, UserVolunteerData.class));
            }
            bundle.putAll(ArgsUtil.asBundle(data.perspective, UserChildPerspective.class));

            Fragment newFragment = new VolunteerTimeAvailabilityFragment();
            newFragment.setArguments(bundle);
            openFragment(newFragment);
        }
    }
}
