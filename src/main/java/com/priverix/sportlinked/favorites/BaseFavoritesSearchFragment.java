/*
 * Search screen for picking favorites, holding the shared flow for persons, clubs, teams,
 * facilities and club tournaments, while subclasses supply the actual searches through the
 * search*Impl hooks. searchTarget, set from the arguments, chooses the hook. Team search runs in
 * two steps: club results come first, then updateSelectedClub turns showTeams on, locks the query
 * field and searches that club's teams, and cancelTeamSearch switches back. Loaded clubs and
 * facilities are kept in fields so results can be restored and filtered locally.
 * initializeSearchViews must run before the view-updating methods, which use the fields it fills.
 */
package com.priverix.sportlinked.favorites;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubTeams.ClubTeam;
import com.priverix.sportlinked.club.logic.Clubs;
import com.priverix.sportlinked.facility.logic.Facilities;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;
import com.priverix.sportlinked.user.favorite.logic.Favorites.FavoriteType;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.fragments.BaseSearchFragment;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFavoritesSearchFragment
        extends BaseSearchFragment<Favoritable, FavoritableViewModel, ViewHolder<FavoritableViewModel>> {

    public EditText editTextSearch;

    public ImageView imageViewSearch;
    public ImageView imageViewSearchCross;

    public ConstraintLayout teamContainer;

    public EditText editTextTeamName;
    public EditText editTextInitial;
    public EditText editTextBirthYear;

    public Clubs clubs;
    public Facilities facilities;

    /**
     * Default target until setArguments supplies one.
     */
    public FavoriteType searchTarget = FavoriteType.TEAM;
    /**
     * Set to 2 when clubs are loaded for a club or team search, otherwise 1.
     */
    public int searchStep = 1;

    /**
     * Set by updateSelectedClub and passed to searchTeamImpl.
     */
    public String selectedClubId;

    /**
     * True while the teams of selectedClubId are listed instead of clubs.
     */
    public boolean showTeams = false;

    public Spinner spinnerSearchTypeChooser;

    public static boolean areFiltersEnabled(BaseFavoritesSearchFragment fragment) {
        return fragment.filtersEnabled();
    }

    public final void onSearchCrossClick(View view) {
        cancelTeamSearch();
    }

    /**
     * Leaves team mode and restores the kept list for the current target, copied into a new list
     * so the results are separate from the kept data; with nothing kept, the results are emptied.
     * The query is cleared last.
     */
    public void cancelTeamSearch() {
        invalidateViewHolder();
        showTeams = false;
        updateTeamSearchView();
        searchStep = 1;
        if (clubs != null && (searchTarget == FavoriteType.CLUB || searchTarget == FavoriteType.TEAM)) {
            setSearchResults(new ArrayList<>(clubs.clubList));
        } else if (facilities != null && searchTarget == FavoriteType.FACILITY) {
            setSearchResults(new ArrayList<Favoritable>(facilities.facilityList));
        } else {
            setSearchResults(new ArrayList<Favoritable>());
        }
        clearQuery();
    }

    @Override
    public void initUIAfterSearch() {
        initializeSearchViews();

        // Limits the initial field to one character while filters are enabled: typing "J" then "o"
        // gives "Jo", which is reset to the last accepted text "J" and a notice is shown. That
        // setText runs the watcher again with one character, which then records it.
        final EditText editTextInitial = (EditText) findViewById(R.id.initial);
        editTextInitial.addTextChangedListener(new BaseTextWatcher() {

            public String previousText = editTextInitial.getText().toString();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (areFiltersEnabled(BaseFavoritesSearchFragment.this)) {
                    if (editTextInitial.getText().length() > 1) {
                        editTextInitial.setText(previousText);
                        AlertUtil.showText(getActivity(), R.string.only_first_initial, Style.INFO);
                        return;
                    }
                }
                previousText = s.toString();
            }
        });
    }

    /**
     * Fills the view fields; updateTeamSearchView and updateSelectedClub use them, so this must
     * run first.
     */
    public void initializeSearchViews() {
        editTextSearch = (EditText) findViewById(R.id.query);
        imageViewSearch = (ImageView) findViewById(R.id.search);

        imageViewSearchCross = (ImageView) findViewById(R.id.image_search_cross);

        teamContainer = (ConstraintLayout) findViewById(R.id.team_container);

        editTextTeamName = (EditText) findViewById(R.id.team_name);
        editTextInitial = (EditText) findViewById(R.id.initial);
        editTextBirthYear = (EditText) findViewById(R.id.birthyear);
    }

    /**
     * Chooses searchStep before the base onResume runs.
     */
    @Override
    public void onResume() {
        if (clubs != null && (searchTarget == FavoriteType.CLUB || searchTarget == FavoriteType.TEAM)) {
            searchStep = 2;
        } else {
            searchStep = 1;
        }
        super.onResume();
    }

    /**
     * A null constraint goes to the base filter, and so does any other case outside team mode or a
     * club search with loaded clubs.
     */
    @Override
    public List<Favoritable> performFiltering(CharSequence constraint, List<Favoritable> itemList) {
        if (constraint == null) {
            return super.performFiltering(constraint, itemList);
        } else {
            if (showTeams) {
                // Team mode keeps only the ClubTeam items from itemList that match the uppercased
                // text; items of other types are dropped.
                String filter = constraint.toString().toUpperCase();
                List<Favoritable> filteredClubs = new ArrayList<>();
                for (Favoritable favoritable : itemList) {
                    if (favoritable instanceof ClubTeam && ((ClubTeam) favoritable).matchesFilter(filter)) {
                        filteredClubs.add(favoritable);
                    }
                }
                return filteredClubs;
            } else {
                if (clubs == null || (searchTarget != FavoriteType.CLUB && searchTarget != FavoriteType.TEAM)) {
                    return super.performFiltering(constraint, itemList);
                }
                // Matches against the kept clubs.clubList rather than the given itemList.
                String filter = constraint.toString().toUpperCase();
                List<Favoritable> filteredClubs = new ArrayList<>();
                // Clubs are filtered here only for club or team search once clubs have been
                // loaded.
                for (Club club : clubs.clubList) {
                    if (club.matchesFilter(filter)) {
                        filteredClubs.add(club);
                    }
                }
                return filteredClubs;
            }
        }
    }

    @Override
    public final Single<List<Favoritable>> searchImpl(Activity activity, String query) {
        switch (searchTarget) {
            case PERSON: {
                // Person search passes the birth year and initial only while their fields are
                // visible, and null otherwise; the initial is uppercased.
                String initialFilter = null, birthYearFilter = null;
                if (findViewById(R.id.birthyear).getVisibility() == View.VISIBLE)
                    birthYearFilter = ((TextView) findViewById(R.id.birthyear)).getText().toString();
                if (findViewById(R.id.initial).getVisibility() == View.VISIBLE)
                    initialFilter = ((TextView) findViewById(R.id.initial)).getText().toString().toUpperCase();
                return searchPersonImpl(activity, query, initialFilter, birthYearFilter);
            }
            case TEAM: {
                // Team search lists clubs until a club has been chosen, then lists that club's
                // teams.
                if (!showTeams) {
                    return searchClubImpl(activity, query);
                } else {
                    return searchTeamImpl(activity, selectedClubId);
                }
            }
            case CLUB: {
                return searchClubImpl(activity, query);
            }
            case FACILITY: {
                return searchFacilityImpl(activity, query);
            }
            case CLUBTOURNAMENT: {
                return searchClubTournamentImpl(activity, query);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * The default hooks return null; a subclass overrides those for the targets it offers.
     */
    public Single<List<Favoritable>> searchPersonImpl(Activity activity, String query, String firstNameFilter, String birthYearFilter) {
        return null;
    }

    public Single<List<Favoritable>> searchTeamImpl(Activity activity, String clubId) {
        return null;
    }

    public Single<List<Favoritable>> searchClubImpl(Activity activity, String query) {
        return null;
    }

    public Single<List<Favoritable>> searchFacilityImpl(Activity activity, String query) {
        return null;
    }

    public Single<List<Favoritable>> searchClubTournamentImpl(Activity activity, String query) {
        return null;
    }

    /**
     * searchTarget changes only when the bundle holds a value under "searchTarget", which must be
     * a FavoriteType.
     */
    @Override
    public void setArguments(Bundle args, boolean refreshSearch) {
        super.setArguments(args, refreshSearch);
        if (args != null && args.getSerializable("searchTarget") != null) {
            searchTarget = (FavoriteType) args.getSerializable("searchTarget");
        }
    }

    /**
     * Enters team mode for the chosen club: the query field shows the club name and is locked, the
     * team name is cleared, the cross icon is wired to cancel, and a search runs, which with
     * searchTarget TEAM goes to searchTeamImpl.
     */
    public void updateSelectedClub(Club club) {
        selectedClubId = club.clubId;
        editTextSearch.setText(club.clubName);
        showTeams = true;
        editTextTeamName.setText("");
        updateTeamSearchView();

        imageViewSearchCross.setOnClickListener(BaseFavoritesSearchFragment.this::onSearchCrossClick);
        search(requireActivity());
    }

    /**
     * The query field is editable and the search icon shown only outside team mode; the cross icon
     * and team fields show only in team mode.
     */
    public void updateTeamSearchView() {
        editTextSearch.setFocusable(!showTeams);
        editTextSearch.setFocusableInTouchMode(!showTeams);
        editTextSearch.setClickable(!showTeams);
        imageViewSearch.setVisibility(!showTeams ? View.VISIBLE : View.GONE);
        imageViewSearchCross.setVisibility(showTeams ? View.VISIBLE : View.GONE);
        teamContainer.setVisibility(showTeams ? View.VISIBLE : View.GONE);
    }
}
