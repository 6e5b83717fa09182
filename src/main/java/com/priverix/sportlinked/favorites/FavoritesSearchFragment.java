/*
 * Runs a favourites search screen where a spinner chooses the kind of item to find (person, team,
 * club, facility or club tournament), and the fragment supplies the rows, empty-state texts and
 * click actions for that kind. Clubs and facilities are fetched once when the search UI is built
 * and kept in fields. Club, team and facility queries are then filtered against these lists, while
 * the remote searches go through the *Impl methods, each mapping its response to a
 * List<Favoritable>. In team mode the results first show clubs; tapping one hands it to
 * updateSelectedClub, and when a club's teams load, showTeams switches the rows to team layout.
 * Each click on a result is logged with the current query fields and a step counter before a
 * detail fragment opens.
 */
package com.priverix.sportlinked.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.ClubFragment;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubTeams;
import com.priverix.sportlinked.club.logic.Clubs;
import com.priverix.sportlinked.club.service.ClubTeamsService;
import com.priverix.sportlinked.club.service.ClubsService;
import com.priverix.sportlinked.club.tournament.ClubTournamentFragment;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.viewholder.ClubTournamentViewHolder;
import com.priverix.sportlinked.club.tournament.viewmodel.ClubTournamentViewModel;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.facility.FacilityFragment;
import com.priverix.sportlinked.facility.logic.Facilities;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.facility.service.FacilitiesService;
import com.priverix.sportlinked.facility.viewholder.FacilityViewHolder;
import com.priverix.sportlinked.facility.viewmodel.FacilityViewModel;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchClub;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchClubTournament;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchFacility;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchPerson;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchClubService;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchClubTournamentService;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchFacilityService;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchPersonService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has several modes of functionality:
 * clubs/teams, facilities, club tournaments, team name and to find a person name
 * <p>
 * Clubs and facilities are pre-loaded and the user can filter them; clubs can also be searched for.
 * Team names must be searched for in a club
 * Person names must be searched for. Optionally a birthyear and/or initials can be specified.
 *
 */
public class FavoritesSearchFragment extends BaseFavoritesSearchFragment implements DetailFragment {
    /**
     * Read from the arguments in setArguments and passed on only when a club tournament result is
     * opened.
     */
    public UserChildPerspective childPerspective;

    public FavoritesSearchFragment() {
        // Set in the constructor, so more-actions are off before any arguments or views exist.
        setMoreEnabled(false);
    }

    /**
     * These helpers copy a typed result list into a new ArrayList<Favoritable> so each search
     * Single can be mapped to the common element type the base class expects.
     */
    public static List<Favoritable> toClubList(FavoriteSearchClub search) {
        return new ArrayList<>(search.clubList);
    }

    public static List<Favoritable> toFacilityList(FavoriteSearchFacility search) {
        return new ArrayList<>(search.facilityList);
    }

    public static List<Favoritable> toClubTournamentList(FavoriteSearchClubTournament search) {
        return new ArrayList<>(search.clubTournamentList);
    }

    public static List<Favoritable> toPersonList(FavoriteSearchPerson search) {
        return new ArrayList<>(search.personList);
    }

    /**
     * Used by searchTeamImpl after onClubTeamsLoaded has run, so the team list arrives only once
     * showTeams is already true.
     */
    public static List<Favoritable> toClubTeamList(ClubTeams clubTeams) {
        return new ArrayList<>(clubTeams.clubTeamList);
    }

    /**
     * Guard for loadClubsAndFacilities; it is set before either request completes, so repeated
     * calls on the same instance issue no second pair of requests.
     */
    public boolean dataRequested;

    public final void loadClubsAndFacilities() {
        if (dataRequested) {
            return;
        }
        dataRequested = true;
        // The work runs on the io scheduler and the result comes back on the main thread, because
        // onDone may replace the shown results.
        HttpApiCallerFactory.entity(getContext(), true).create(ClubsService.class).getClubs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Clubs>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onDone(Clubs clubs) {
                        // The club list is stored whatever the target, so a later switch to club
                        // or team mode can filter it. The visible results are replaced only when
                        // the current target shows clubs; team mode also starts from the club
                        // list, since a club is picked first.
                        FavoritesSearchFragment.this.clubs = clubs;
                        if (searchTarget == Favorites.FavoriteType.TEAM || searchTarget == Favorites.FavoriteType.CLUB) {
                            setSearchResults(new ArrayList<>(clubs.clubList));
                        }
                    }
                });
        HttpApiCallerFactory.entity(getContext(), true).create(FacilitiesService.class).getFacilities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Facilities>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onDone(Facilities facilities) {
                        FavoritesSearchFragment.this.facilities = facilities;
                        // Facility results are shown directly only if facility mode is already
                        // active when the response arrives; otherwise they wait in the field for
                        // performFiltering.
                        if (searchTarget == Favorites.FavoriteType.FACILITY) {
                            setSearchResults(new ArrayList<>(facilities.facilityList));
                        }
                    }
                });
    }

    /**
     * Attached as the empty-state click action in person mode only, through
     * getNoResultsOnClickListener.
     */
    public final void openNoResultsHelp(View v) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_support_favorite_no_search_result), null));
    }

    public final void onClubClicked(@NonNull Favoritable f, View view) {
        logSearchResultClick(f);
        // The cast holds because getOnClickListener routes only Club instances here.
        openFragment(ClubFragment.newInstance((Club) f, null));
    }

    public final void onFacilityClicked(@NonNull Favoritable f, View view) {
        logSearchResultClick(f);
        Bundle arg = new Bundle();
        // The facility travels to the detail fragment as bundle arguments built by ArgsUtil rather
        // than through a factory method.
        arg.putAll(ArgsUtil.asBundle(f, Facility.class));
        Fragment fragment = new FacilityFragment();
        fragment.setArguments(arg);
        openFragment(fragment);
    }

    public final void onClubTournamentClicked(@NonNull Favoritable f, View view) {
        logSearchResultClick(f);
        Bundle arg = new Bundle();
        arg.putAll(ArgsUtil.asBundle(f, ClubTournament.class));
        // Tournament details are the one destination that also gets the child perspective, added
        // to the same bundle as the tournament.
        arg.putAll(ArgsUtil.asBundle(childPerspective, UserChildPerspective.class));
        Fragment fragment = new ClubTournamentFragment();
        fragment.setArguments(arg);
        openFragment(fragment);
    }

    public final void onClubSelectedForTeamSearch(@NonNull Favoritable f, View view) {
        // Unlike the other click handlers this one logs nothing: picking a club is a step inside
        // team search, not an opened result.
        updateSelectedClub((Club) f);
    }

    public final void onTeamClicked(@NonNull Favoritable f, View view) {
        logSearchResultClick(f);
        openFragment(TeamFragment.newInstance((Team) f, null));
    }

    public final void onPersonClicked(@NonNull Favoritable f, View view) {
        logSearchResultClick(f);
        Bundle arg = new Bundle();
        arg.putAll(ArgsUtil.asBundle(f, Person.class));
        Fragment fragment = new PersonFragment();
        fragment.setArguments(arg);
        openFragment(fragment);
    }

    @Override
    public boolean filtersEnabled() {
        // The extra filter inputs, such as initials and birth year, apply only to person search.
        return searchTarget == Favorites.FavoriteType.PERSON;
    }

    @Override
    public int getNoResultsImage() {
        switch (searchTarget) {
            case PERSON:
                return R.drawable.no_results_search_person;
            case TEAM:
                return R.drawable.no_results_search_team;
            case CLUB:
                return R.drawable.no_results_search_club;
            case FACILITY:
                return R.drawable.no_results_search_facility;
            case CLUBTOURNAMENT:
                return R.drawable.no_results_search_tournament;
            default:
                return super.getNoResultsImage();
        }
    }

    @Override
    public View.OnClickListener getNoResultsOnClickListener() {
        if (searchTarget == Favorites.FavoriteType.PERSON) {
            return (v -> openNoResultsHelp(v));
        } else {
            return super.getNoResultsOnClickListener();
        }
    }

    @Override
    public int getNoResultsSubTitle() {
        switch (searchTarget) {
            case PERSON:
                return R.string.no_results_search_person_message;
            case TEAM:
                // In team mode showTeams is false while the user is still choosing a club, so the
                // club wording is shown until teams have loaded.
                return showTeams ? R.string.no_results_search_team_message : R.string.no_results_search_club_message;
            case CLUB:
                return R.string.no_results_search_club_message;
            case FACILITY:
                return R.string.no_results_search_facility_message;
            case CLUBTOURNAMENT:
                return R.string.no_results_search_tournament_message;
            default:
                return super.getNoResultsSubTitle();
        }
    }

    @Override
    public int getNoResultsSubTitleHint() {
        switch (searchTarget) {
            case PERSON:
                return R.string.search_help_person;
            case TEAM:
                return R.string.search_help_team;
            case CLUB:
                return R.string.search_help_club;
            default:
                return super.getNoResultsSubTitleHint();
        }
    }

    @Override
    public int getNoResultsTitle() {
        switch (searchTarget) {
            case PERSON:
                return R.string.no_results_search_person;
            case TEAM:
                return showTeams ? R.string.no_results_search_team : R.string.no_results_search_club;
            case CLUB:
                return R.string.no_results_search_club;
            case FACILITY:
                return R.string.no_results_search_facility;
            case CLUBTOURNAMENT:
                return R.string.no_results_search_tournament;
            default:
                return super.getNoResultsTitle();
        }
    }

    @Override
    public ViewHolder<FavoritableViewModel> getViewHolder(ViewGroup parent) {
        if (searchTarget == Favorites.FavoriteType.PERSON) {
            // The row layout follows the target. Team mode uses club rows until onClubTeamsLoaded
            // sets showTeams, and a target not listed here gets null.
            return new PersonViewHolder(parent, false, R.layout.actions_more);
        } else if (searchTarget == Favorites.FavoriteType.TEAM) {
            if (showTeams) {
                return new TeamViewHolder(parent, R.layout.actions_more);
            }
            return new ClubViewHolder(parent, R.layout.actions_more);
        } else if (searchTarget == Favorites.FavoriteType.CLUB) {
            return new ClubViewHolder(parent, R.layout.actions_more);
        } else if (searchTarget == Favorites.FavoriteType.FACILITY) {
            return new FacilityViewHolder(parent, R.layout.actions_more);
        } else if (searchTarget == Favorites.FavoriteType.CLUBTOURNAMENT) {
            return new ClubTournamentViewHolder(parent, R.layout.actions_more);
        }
        return null;
    }

    @Override
    public void initUIAfterSearch() {
        super.initUIAfterSearch();
        // Called after the base UI setup; the dataRequested guard keeps a repeated UI setup from
        // fetching again.
        loadClubsAndFacilities();
        LinearLayout topContainer = findViewById(R.id.search_top_container);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without attaching and then added explicitly, so the layout parameters come from
        // topContainer.
        View view = inflater.inflate(R.layout.include_search_favorites, topContainer, false);
        topContainer.addView(view);

        spinnerSearchTypeChooser = topContainer.findViewById(R.id.search_type_chooser);
        spinnerSearchTypeChooser.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Spinner positions map straight onto FavoriteType.values() indexes, so lowering
                // the count hides only the last constant. For example, with five constants the
                // Voetbalnl build shows positions 0 to 3.
                return Config.isVoetbalnlApp() ? Favorites.FavoriteType.values().length - 1 : Favorites.FavoriteType.values().length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = requireActivity().getLayoutInflater().inflate(R.layout.list_item_text, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.text)).setText(Favorites.FavoriteType.values()[position].getTextId());
                return convertView;
            }
        });
        // Preselects the spinner entry whose constant equals the current searchTarget.
        for (int i= 0; i< Favorites.FavoriteType.values().length; i++) {
            if(Favorites.FavoriteType.values()[i]==searchTarget) {
                spinnerSearchTypeChooser.setSelection(i);
            }
        }
        spinnerSearchTypeChooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The team search is cancelled only on a real change of target, so reselecting the
                // same entry keeps any chosen club. The hint is still reset each time; team mode
                // asks for a club code.
                if (searchTarget != Favorites.FavoriteType.values()[position]) {
                    searchTarget = Favorites.FavoriteType.values()[position];
                    cancelTeamSearch();
                }
                editTextSearch.setHint(searchTarget == Favorites.FavoriteType.TEAM ?
                        R.string.search_clubcode : R.string.search);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void onClubTeamsLoaded(ClubTeams clubTeams) {
        // Rebuilding the view holder is what makes later rows use TeamViewHolder instead of
        // ClubViewHolder.
        showTeams = true;
        invalidateViewHolder();
    }

    /**
     * The initial is logged only when its field is visible and non-empty. A visible, non-empty
     * team name then overrides it in the same slot. The step counter goes up after every logged
     * click and is reset to 1 by performFiltering, so the first click after a new filter logs step
     * 1, the next step 2.
     */
    public final void logSearchResultClick(Favoritable f) {
        String searchInitial = null;
        if (editTextInitial.getVisibility() == View.VISIBLE && !editTextInitial.getText().toString().equals("")) {
            searchInitial = editTextInitial.getText().toString();
        }
        String birthYear = null;
        if (editTextBirthYear != null && editTextBirthYear.getVisibility() == View.VISIBLE && !editTextBirthYear.getText().toString().equals("")) {
            birthYear = editTextBirthYear.getText().toString();
        }
        if (editTextTeamName != null && teamContainer.getVisibility() == View.VISIBLE && !editTextTeamName.getText().toString().equals("")) {
            searchInitial = editTextTeamName.getText().toString();
        }
        AnalyticsLogger.logSearchResultClick(getSearchTarget(), editTextSearch.getText().toString(), searchInitial, birthYear, searchStep, f);
        searchStep++;
    }

    @Override
    public List<Favoritable> performFiltering(CharSequence searchQuery, List<Favoritable> values) {
        // Each new filter run restarts the click-step count used by logSearchResultClick.
        searchStep = 1;
        // Club and team queries use the base filtering once clubs have loaded. Facility queries
        // are matched here against the preloaded facilities. In every other case, including a null
        // query or data not yet loaded, the incoming values come back unchanged.
        if (searchQuery != null &&
                (searchTarget == Favorites.FavoriteType.CLUB || searchTarget == Favorites.FavoriteType.TEAM) && clubs != null) {
            return super.performFiltering(searchQuery, values);
        }
        if (searchQuery != null && searchTarget == Favorites.FavoriteType.FACILITY && facilities != null) {
            // The query is upper-cased before matching, e.g. "ams" is passed to matchesFilter as
            // "AMS".
            String filterString = searchQuery.toString().toUpperCase();
            List<Favoritable> filtered = new ArrayList<>();
            // The full preloaded list is scanned, not the incoming values, so each query filters
            // from all facilities.
            List<Facility> allFacilities = facilities.facilityList;
            for (Facility b : allFacilities) {
                if (b.matchesFilter(filterString)) {
                    filtered.add(b);
                }
            }
            return filtered;
        }
        return values;
    }

    @Override
    public Single<List<Favoritable>> searchClubImpl(Activity activity, String query) {
        // These remote searches build their caller with false as the second argument, whereas the
        // preload in loadClubsAndFacilities passes true.
        return HttpApiCallerFactory.entity(activity, false).create(FavoriteSearchClubService.class)
                .getFavoriteSearchClub(query).map(FavoritesSearchFragment::toClubList);
    }

    @Override
    public Single<List<Favoritable>> searchClubTournamentImpl(Activity activity, String query) {
        return HttpApiCallerFactory.entity(activity, false).create(FavoriteSearchClubTournamentService.class)
                .getFavoriteSearchClubTournament(query).map(FavoritesSearchFragment::toClubTournamentList);
    }

    @Override
    public Single<List<Favoritable>> searchFacilityImpl(Activity activity, String query) {
        return HttpApiCallerFactory.entity(activity, false).create(FavoriteSearchFacilityService.class)
                .getFavoriteSearchFacility(query).map(FavoritesSearchFragment::toFacilityList);
    }

    @Override
    public Single<List<Favoritable>> searchPersonImpl(Activity activity, String query, String initial, String year) {
        return HttpApiCallerFactory.entity(activity, false).create(FavoriteSearchPersonService.class)
                .getFavoriteSearchPerson(query, year, initial).map(FavoritesSearchFragment::toPersonList);
    }

    @Override
    public Single<List<Favoritable>> searchTeamImpl(Activity activity, String query) {
        // doOnSuccess runs before map, so showTeams flips and the view holder is rebuilt before
        // the team list is delivered. On an error neither step runs and showTeams stays as it was.
        return HttpApiCallerFactory.entity(activity, false).create(ClubTeamsService.class).getClubTeams(query)
                .doOnSuccess(this::onClubTeamsLoaded).map(FavoritesSearchFragment::toClubTeamList);
    }

    @Override
    public void setArguments(Bundle args, boolean isReopening) {
        super.setArguments(args, isReopening);
        // Read after the base class has handled the same bundle.
        this.childPerspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }


    @Override
    public void updateUI() {
        super.updateUI();
        // Outside person mode the person-only inputs are hidden and emptied, so they hold no stale
        // initials or birth year if the user comes back to person search.
        if (searchTarget != Favorites.FavoriteType.PERSON) {
            findViewById(R.id.person_extra_search).setVisibility(View.GONE);
            editTextInitial.setText("");
            editTextBirthYear.setText("");
        }
        // Runs on every UI update, whatever the target.
        updateTeamSearchView();
    }

    @Override
    public View.OnClickListener getOnClickListener(@NonNull Favoritable f) {
        // Order matters: the team-mode club case must come before the general Club branch, or
        // tapping a club while searching teams would open the club detail instead of selecting the
        // club.
        if (f instanceof Club && searchTarget == Favorites.FavoriteType.TEAM) {
            return (v -> onClubSelectedForTeamSearch(f, v));
        } else if (f instanceof Team) {
            return (v -> onTeamClicked(f, v));
        } else if (f instanceof Person) {
            return (v -> onPersonClicked(f, v));
        } else if (f instanceof Club) {
            return (v -> onClubClicked(f, v));
        } else if (f instanceof Facility) {
            return (v -> onFacilityClicked(f, v));
        } else if (f instanceof ClubTournament) {
            return (v -> onClubTournamentClicked(f, v));
        } else {
            return super.getOnClickListener(f);
        }
    }

    @Override
    public FavoritableViewModel getViewModel(Favoritable f, boolean facilitiesEnabled) {
        // Only the five listed result types are supported; any other Favoritable makes this throw,
        // so a new result type needs a branch here as well as in getOnClickListener.
        if (f instanceof Team) {
            return new TeamViewModel((Team) f, getContext(), facilitiesEnabled);
        } else if (f instanceof Club) {
            return new ClubViewModel((Club) f, facilitiesEnabled);
        } else if (f instanceof Facility) {
            return new FacilityViewModel((Facility) f);
        } else if (f instanceof Person) {
            return new PersonViewModel((Person) f, facilitiesEnabled);
        } else if (f instanceof ClubTournament) {
            return new ClubTournamentViewModel((ClubTournament) f);
        }
        throw new RuntimeException("not yet implemented");
    }


    /**
     * Read by logSearchResultClick to tag each logged click with the current mode.
     */
    public Favorites.FavoriteType getSearchTarget() {
        return searchTarget;
    }
}
