/*
 * Shows the user's favorites as a horizontal bar of tiles grouped into sections, with an add tile
 * that opens the favorites search. refreshImpl runs on demand and on a "FAVORITES_UPDATED"
 * broadcast; it loads the user and the favorites together, stores both in fields and calls
 * updateUI. updateUI rebuilds the adapter's sections from those fields. The adapter maps each
 * favorite kind to a view type code, builds the matching holder for that code, binds a view model
 * by holder type and opens the matching detail screen on tap. initUI must install the adapter
 * before updateUI runs, and user must be loaded before sections are built or search is opened.
 */
package com.priverix.sportlinked.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.ClubFragment;
import com.priverix.sportlinked.club.tournament.ClubTournamentFragment;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.viewholder.ClubTournamentViewHolder;
import com.priverix.sportlinked.club.tournament.viewmodel.ClubTournamentViewModel;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.facility.FacilityFragment;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.facility.viewholder.FacilityViewHolder;
import com.priverix.sportlinked.facility.viewmodel.FacilityViewModel;
import com.priverix.sportlinked.favorites.FavoritesSearchFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.UserFragment;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.user.favorite.service.FavoritesService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.viewholder.ViewHolder;
import com.priverix.sportlinked.viewholder.AddViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class FavoritesBarFragment extends RefreshableSubFragment implements ScrollFragment {
    /**
     * Null until the first refresh delivers a result; notifySectionsChanged and the open handlers
     * read it, so they depend on refreshImpl having completed.
     */
    public User user;
    /**
     * Starts as five empty lists so the bar can build its sections before anything is loaded.
     */
    public Favorites favorites = new Favorites(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

    public class FavoritesAdapter extends AdvancedRecyclerViewAdapter {
        public FavoritesAdapter() {
            super(false);
        }

        /**
         * The add tile reuses the person tile layout, so it matches the person tiles in size.
         */
        @Override
        public int getAddLayout() {
            return R.layout.list_item_favoritesbar_person;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.favoritesbar_section_header;
        }

        /**
         * The codes 1000 to 1004 must match those returned by contentViewType; an unknown code
         * yields no holder.
         */
        @Override
        public ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1000:
                    return new TeamViewHolder<>(R.layout.list_item_favoritesbar_team, parent);
                case 1001:
                    return new PersonViewHolder<>(R.layout.list_item_favoritesbar_person, parent, -1);
                case 1002:
                    return new ClubViewHolder<>(R.layout.list_item_favoritesbar_club, parent);
                case 1003:
                    return new FacilityViewHolder<>(R.layout.list_item_favoritesbar_facility, parent);
                case 1004:
                    return new ClubTournamentViewHolder<>(R.layout.list_item_favoritesbar_clubtournament, parent);
            }
            return null;
        }

        @Override
        public ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public int getContentItemViewType(Object dataItem) {
            // Every content item is cast to SortOrderComparable, so each object placed in a
            // section must implement it.
            return contentViewType((Favorites.SortOrderComparable) dataItem);
        }

        @Override
        public long getItemId(Object dataItem) {
            // Stable ids come from getStableId, where persons are keyed by their person id.
            return getStableId((Favorites.SortOrderComparable) dataItem);
        }

        @Override
        public void onBindAddViewHolder(AddViewHolder holder) {
            super.onBindAddViewHolder(holder);
            // Tapping the add tile opens the favorites search.
            holder.itemView.setOnClickListener(this::openSearch);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder rawHolder, Object dataItem) {
            bindFavorite((ViewHolder) rawHolder, (Favorites.SortOrderComparable) dataItem);
        }

        private void openSearch(View view) {
            Fragment fragment = new FavoritesSearchFragment();
            Bundle bundle = new Bundle();
            // The search gets a perspective built from 0 and the current user, so user must
            // already be loaded.
            bundle.putAll(ArgsUtil.asBundle(new UserChildPerspective(0, user), UserChildPerspective.class));
            fragment.setArguments(bundle);
            openFragment(fragment);
        }

        private void openTeam(Favorites.FavoriteTeam favoriteTeam, View view) {
            openFragment(TeamFragment.newInstance(favoriteTeam, null));
        }

        private void openClub(Favorites.FavoriteClub item, View view) {
            openFragment(ClubFragment.newInstance(item, null));
        }

        /**
         * The user's own entry opens the user screen with no arguments; any other person is
         * bundled as a Person and opens the person screen.
         */
        private void openFavorite(Favorites.SortOrderComparable favorite, View view) {
            if (favorite instanceof Favorites.FavoritePersonForUser) {
                openFragment(new UserFragment());
            } else {
                Bundle args = new Bundle();
                args.putAll(ArgsUtil.asBundle((Favorites.FavoritePerson) favorite, Person.class));
                PersonFragment fragment = new PersonFragment();
                fragment.setArguments(args);
                openFragment(fragment);
            }
        }

        private void openFacility(Favorites.SortOrderComparable favorite, View view) {
            Bundle args = new Bundle();
            args.putAll(ArgsUtil.asBundle((Favorites.FavoriteFacility) favorite, Facility.class));
            Fragment fragment = new FacilityFragment();
            fragment.setArguments(args);
            openFragment(fragment);
        }

        private void openClubTournament(Favorites.SortOrderComparable favorite, View view) {
            Bundle args = new Bundle();
            args.putAll(ArgsUtil.asBundle((Favorites.FavoriteClubTournament) favorite, ClubTournament.class));
            // The tournament screen gets the tournament and the user perspective merged into a
            // single bundle.
            args.putAll(ArgsUtil.asBundle(new UserChildPerspective(0, user), UserChildPerspective.class));
            Fragment fragment = new ClubTournamentFragment();
            fragment.setArguments(args);
            openFragment(fragment);
        }

        /**
         * Dispatches on the holder class created for the item's view type, so each cast here
         * matches the favorite kind that chose that type. Team, club and person view models also
         * get the current scrolling state.
         */
        public void bindFavorite(ViewHolder vh, Favorites.SortOrderComparable rawItem) {
            if (vh instanceof TeamViewHolder) {
                vh.fillWith(new TeamViewModel((Favorites.FavoriteTeam) rawItem, FavoritesBarFragment.this.getContext(), isScrolling()));
                ((TeamViewHolder) vh).itemView.setOnClickListener(view -> openTeam((Favorites.FavoriteTeam) rawItem, view));
            } else if (vh instanceof ClubViewHolder) {
                vh.fillWith(new ClubViewModel((Favorites.FavoriteClub) rawItem, isScrolling()));
                ((ClubViewHolder<?>) vh).itemView.setOnClickListener(view -> openClub((Favorites.FavoriteClub) rawItem, view));
            } else if (vh instanceof PersonViewHolder) {
                vh.fillWith(new PersonViewModel((Favorites.FavoritePerson) rawItem, isScrolling()));
                ((PersonViewHolder) vh).itemView.setOnClickListener(view -> openFavorite((Favorites.FavoritePerson) rawItem, view));
                // For the user's own entry the first-name label is replaced by the user details
                // title and forced visible, since holders are reused and the label may have been
                // hidden.
                if (rawItem instanceof Favorites.FavoritePersonForUser) {
                    ((TextView) vh.itemView.findViewById(R.id.first_name)).setText(R.string.user_details_title);
                    vh.itemView.findViewById(R.id.first_name).setVisibility(View.VISIBLE);
                }
            } else if (vh instanceof FacilityViewHolder) {
                vh.fillWith(new FacilityViewModel((Favorites.FavoriteFacility) rawItem));
                ((FacilityViewHolder) vh).itemView.setOnClickListener(view -> openFacility((Favorites.FavoriteFacility) rawItem, view));
            } else if (vh instanceof ClubTournamentViewHolder) {
                vh.fillWith(new ClubTournamentViewModel((Favorites.FavoriteClubTournament) rawItem));
                ((ClubTournamentViewHolder<?>) vh).itemView.setOnClickListener(view -> openClubTournament((Favorites.FavoriteClubTournament) rawItem, view));
            }
        }

        /**
         * Tests run in this order and the first match wins; the user's own entry is bound by the
         * person branch, so it has to map to 1001.
         */
        public int contentViewType(Favorites.SortOrderComparable v) {
            if (v instanceof Favorites.FavoriteTeam) return 1000;
            else if (v instanceof Favorites.FavoritePerson) return 1001;
            else if (v instanceof Favorites.FavoriteClub) return 1002;
            else if (v instanceof Favorites.FavoriteFacility) return 1003;
            else if (v instanceof Favorites.FavoriteClubTournament) return 1004;
            // Any other item falls back to the base adapter's view type.
            return super.getContentItemViewType(v);
        }

        /**
         * Persons get the hash of their person id as id, which keeps a person's tile stable across
         * rebuilds; other kinds use the base adapter's id.
         */
        public long getStableId(Favorites.SortOrderComparable v) {
            if (v instanceof Favorites.FavoritePerson) {
                return ((Favorites.FavoritePerson) v).personId.hashCode();
            } else {
                return super.getItemId(v);
            }
        }

        /**
         * Builds up to two sections: first, with a null header, only the user's own person
         * favorite, added only when the user has a person id, an account type of Person or
         * ClubPerson, and a matching favorite; then every favorite under an empty header.
         */
        private void notifySectionsChanged() {
            List<AdapterSection<? extends Object>> sections = new ArrayList<>();
            if (user.personId != null && user.hasAccountType(UserEntity.AccountType.Person, UserEntity.AccountType.ClubPerson)) {
                List<Object> coachTeams = new ArrayList<>();
                Favorites.FavoritePersonForUser favoritePersonForUser = (Favorites.FavoritePersonForUser) favorites.favoriteForUser(user);

                if (favoritePersonForUser != null) {
                    coachTeams.add(favoritePersonForUser);
                    sections.add(new AdapterSection<>(null, coachTeams, false, false));
                }
            }
            // Each rebuild wraps the favorites in a new list, so the section does not share its
            // list with the favorites object.
            sections.add(new AdapterSection<>("", new ArrayList<>(favorites.list()), false, true));

            setSections(sections);
        }
    }

    public FavoritesBarFragment() {
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_favoritesbar;
    }

    @Override
    public void updateUI() {
        final RecyclerView recycler = findViewById(R.id.favorites_bar);

        // Assumes initUI already installed a FavoritesAdapter; called earlier, the adapter is
        // null.
        final FavoritesAdapter adapter = (FavoritesAdapter) recycler.getAdapter();
        adapter.notifySectionsChanged();
    }

    @Override
    public final void initUI() {
        RecyclerView recycler = findViewById(R.id.favorites_bar);
        recycler.setHasFixedSize(true);
        // Horizontal, non-reversed layout gives the single scrolling row of tiles.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(new FavoritesAdapter());
    }

    @Override
    public int getTitle() {
        return 0;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.favorites_bar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String[] refreshFor() {
        // Only this broadcast name triggers a refresh of the bar.
        return new String[]{"FAVORITES_UPDATED"};
    }

    @Override
    public void refreshImpl(boolean showLoading, Activity activity) {
        // Favorites use a caller that shows loading on request, while the user comes from a
        // cached-or-refresh caller, so the user may come from cache while the favorites are
        // fetched again.
        Retrofit caller = HttpApiCallerFactory.entity(
                activity,
                showLoading);

        Retrofit baseCaller = HttpApiCallerFactory.entity(
                getContext(),
                LoadingPolicy.cachedOrRefresh());

        // Zip waits for both requests and pairs their results, so onDone fires only when the user
        // and the favorites have both arrived; if either request fails, no tuple is delivered.
        Single.zip(
                baseCaller.create(UserService.class)
                        .getUser(),
                caller.create(FavoritesService.class)
                        .getFavorites(),
                FavoritesBarFragment::toTuple
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Tuple<User, Favorites>>() {
                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh indicator before the result is handled.
                        doneRefreshing();
                    }

                    // Replaces user and favorites together so the sections are never built from a
                    // mix of old and new data.
                    public void applyFavorites(Tuple<User, Favorites> result) {
                        user = result.x;
                        favorites = result.y;
                        updateUI();
                    }

                    @Override
                    public void onDone(Tuple<User, Favorites> result) {
                        applyFavorites(result);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Combiner for the zip: pairs the user as x and the favorites as y.
     */
    public static Tuple<User, Favorites> toTuple(User u, Favorites f) {
        return new Tuple<>(u, f);
    }
}
