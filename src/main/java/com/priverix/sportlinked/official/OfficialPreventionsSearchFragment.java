/*
 * Search screen for adding a club or team to the official's preventions. A spinner chooses the
 * target. In CLUB mode a tapped club is saved straight away. In TEAM mode club rows select a club,
 * and once a team search succeeds the rows switch to team holders whose tap saves the team. Saving
 * sets newPrevention on the OfficialPreventions object read from the arguments, sends it with
 * updateOfficialPreventions and pops this screen on success. When the UI is built after a search,
 * the full club list is also requested once as initial results.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubTeams;
import com.priverix.sportlinked.club.logic.Clubs;
import com.priverix.sportlinked.club.service.ClubTeamsService;
import com.priverix.sportlinked.club.service.ClubsService;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.favorites.BaseFavoritesSearchFragment;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.datamodel.OfficialPreventionsEntity;
import com.priverix.sportlinked.official.logic.OfficialPreventions;
import com.priverix.sportlinked.official.service.OfficialPreventionsService;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchClub;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchClubService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OfficialPreventionsSearchFragment extends BaseFavoritesSearchFragment implements DetailFragment {
    /**
     * Guards loadClubs so the club list is requested at most once per instance, even if that
     * request fails.
     */
    public boolean clubsRequested = false;
    /**
     * Prevention set read from the arguments in setArguments. savePrevention writes newPrevention
     * into it and sends the whole object.
     */
    public OfficialPreventions prevention;

    public OfficialPreventionsSearchFragment() {
        setMoreEnabled(false);
    }

    private void loadClubs() {
        if (clubsRequested)
            return;

        // Set before the request starts, so a second call during the request returns early.
        clubsRequested = true;
        HttpApiCallerFactory.entity(getContext(), true).create(ClubsService.class)
                .getClubs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Clubs>() {
                    @Override
                    public void onDone(Clubs clubs) {
                        // Keeps the clubs in the inherited field and shows a copy of their list as
                        // the search results.
                        OfficialPreventionsSearchFragment.this.clubs = clubs;
                        setSearchResults(new ArrayList<>(clubs.clubList));
                    }

                    @Override
                    public Context getContextForObserver() {
                        return OfficialPreventionsSearchFragment.this.getContext();
                    }
                });
    }


    /**
     * Copies into a raw ArrayList so the map step in searchClubImpl can return it as
     * List<Favoritable>.
     */
    private static List toClubList(FavoriteSearchClub favoriteSearchClub) {
        return new ArrayList(favoriteSearchClub.clubList);

    }

    private static List toTeamList(ClubTeams clubTeams) {
        return new ArrayList(clubTeams.clubTeamList);
    }

    public final void savePrevention(Favoritable clubTeam) {
        // The dialog cannot be cancelled, so the screen stays blocked until the observer dismisses
        // it.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.saving));
        dialog.setCancelable(false);
        dialog.show();
        // The object type is converted by enum name, so the Favoritable's type name must also
        // exist in NewPreventionEntity.ObjectType. Otherwise valueOf throws
        // IllegalArgumentException before any request is sent.
        prevention.newPrevention = new OfficialPreventions.NewPrevention(clubTeam.getObjectId(), OfficialPreventionsEntity.NewPreventionEntity.ObjectType.valueOf(clubTeam.getObjectType().name()));
        // The first argument is null. The returned object is not read; success alone closes the
        // screen.
        HttpApiCallerFactory.entity(getContext(), true).create(OfficialPreventionsService.class)
                .updateOfficialPreventions(null, prevention)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<OfficialPreventions>() {
                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(OfficialPreventions data) {
                        // The context is cast to AppCompatActivity. Popping the back stack
                        // immediately returns to the previous screen, and the confirmation is
                        // shown there.
                        Context context = OfficialPreventionsSearchFragment.this.getContext();
                        ((AppCompatActivity) context).getSupportFragmentManager().popBackStackImmediate();
                        AlertUtil.showText(context, R.string.published_success, Style.CONFIRM);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return OfficialPreventionsSearchFragment.this.getContext();
                    }
                });
    }

    /**
     * Reached only for Club rows in TEAM mode, as set up in getOnClickListener, so the cast holds
     * there.
     */
    public final void onClubSelected(Favoritable clubTeam, View view) {
        updateSelectedClub((Club) clubTeam);
    }


    public final void onSaveClick(Favoritable clubTeam, View view) {
        savePrevention(clubTeam);
    }

    /**
     * The teams argument is not read here, because the results arrive through searchTeamImpl's map
     * step. Setting showTeams makes getViewHolder return team holders after invalidateViewHolder.
     */
    public final void onTeamsLoaded(ClubTeams teams) {
        showTeams = true;
        invalidateViewHolder();
    }

    /**
     * TEAM mode uses club holders until a team search has succeeded and team holders afterwards.
     * CLUB mode uses club holders, any other target gets null, and each holder uses the
     * actions_more layout.
     */
    @Override
    public ViewHolder<FavoritableViewModel> getViewHolder(ViewGroup parent) {
        if (searchTarget == Favorites.FavoriteType.TEAM) {
            if (showTeams) {
                return new TeamViewHolder(parent, R.layout.actions_more);
            } else {
                return new ClubViewHolder(parent, R.layout.actions_more);
            }
        } else {
            if (searchTarget == Favorites.FavoriteType.CLUB) {
                return new ClubViewHolder(parent, R.layout.actions_more);
            }
        }
        return null;
    }

    @Override
    public void initUIAfterSearch() {
        super.initUIAfterSearch();
        // Guarded by clubsRequested, so repeated calls do not fetch the clubs again.
        loadClubs();
        LinearLayout topContainer = findViewById(R.id.search_top_container);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_search_favorites, topContainer, false);
        topContainer.addView(view);
        // This order fixes the spinner positions: 0 is TEAM and 1 is CLUB.
        final Favorites.FavoriteType[] searchTargets = new Favorites.FavoriteType[]{Favorites.FavoriteType.TEAM, Favorites.FavoriteType.CLUB};
        spinnerSearchTypeChooser = topContainer.findViewById(R.id.search_type_chooser);
        spinnerSearchTypeChooser.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return searchTargets.length;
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
                // Reuses the recycled row view when one is given, and in every case only sets its
                // text from the target's text resource.
                if (convertView == null) {
                    LayoutInflater inflater = requireActivity().getLayoutInflater();
                    convertView = inflater.inflate(R.layout.list_item_text, parent, false);
                }
                TextView textView = convertView.findViewById(R.id.text);
                Favorites.FavoriteType target = searchTargets[position];
                textView.setText(target.getTextId());
                return convertView;
            }
        });

        // The bound 2 is the length of searchTargets. If searchTarget matches neither entry, no
        // selection is set here.
        for (int i = 0; i < 2; i++) {
            if (searchTargets[i] == searchTarget) {
                spinnerSearchTypeChooser.setSelection(i);
            }
        }

        spinnerSearchTypeChooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A change of target cancels any pending team search and switches the hint. TEAM
                // mode asks for a club code because the team search passes the term to
                // getClubTeams.
                if (searchTarget != searchTargets[position]) {
                    searchTarget = searchTargets[position];
                    cancelTeamSearch();
                    editTextSearch.setHint(searchTarget == Favorites.FavoriteType.TEAM ? R.string.search_clubcode : R.string.search);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public Single<List<Favoritable>> searchTeamImpl(Activity activity, String term) {
        // Passes false as the factory's second argument, unlike the save and club-list calls.
        // doOnSuccess sits before map, so onTeamsLoaded switches the holders before the mapped
        // list is delivered.
        return HttpApiCallerFactory.entity(activity, false).create(ClubTeamsService.class).getClubTeams(term)
                .doOnSuccess(this::onTeamsLoaded)
                .map(OfficialPreventionsSearchFragment::toTeamList);
    }

    @Override
    public Single<List<Favoritable>> searchClubImpl(Activity activity, String query) {
        return HttpApiCallerFactory.entity(activity, false).create(FavoriteSearchClubService.class)
                .getFavoriteSearchClub(query)
                .map(OfficialPreventionsSearchFragment::toClubList);
    }

    @Override
    public void setArguments(Bundle args, boolean onUI) {
        super.setArguments(args, onUI);
        // Reads the OfficialPreventions object that the list screen put into the arguments, which
        // savePrevention needs to be present.
        prevention = ArgsUtil.fromArgs(args, OfficialPreventions.class);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Refreshes the team search view after every base UI update.
        updateTeamSearchView();
    }

    @Override
    public View.OnClickListener getOnClickListener(Favoritable clubTeam) {
        // In TEAM mode a club row selects that club. Every other row, including club rows in CLUB
        // mode and all team rows, saves directly.
        if (clubTeam instanceof Club && searchTarget == Favorites.FavoriteType.TEAM) {
            return (view) -> onClubSelected(clubTeam, view);
        } else {
            return (view) -> onSaveClick(clubTeam, view);
        }
    }

    @Override
    public FavoritableViewModel getViewModel(Favoritable clubTeam, boolean myTeamsLoading) {
        if (clubTeam instanceof Team) {
            return new TeamViewModel((Team) clubTeam, getContext(), myTeamsLoading);
        } else if (clubTeam instanceof Club) {
            return new ClubViewModel((Club) clubTeam, myTeamsLoading);
        } else {
            // Only Team and Club results get a view model, and any other Favoritable throws.
            throw new RuntimeException("not yet implemented");
        }
    }

    @StringRes
    @Override
    public int getNoResultsSubTitle() {
        return R.string.no_search_results;
    }

    @StringRes
    @Override
    public int getNoResultsSubTitleHint() {
        return R.string.search_help_team;
    }
}
