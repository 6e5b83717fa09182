/*
 * Search screen that lists clubs and, after a team search succeeds, teams with a calendar price,
 * calling CalendarPurchaseUtil.purchaseCalendarStep1 when a team is tapped. The first time the
 * search UI is set up, it loads all clubs once and shows them as results. Club and team searches
 * return Favoritable lists, which getViewHolder and getViewModel turn into rows. A successful team
 * search sets showTeams and invalidates the view holder, so later TEAM rows use the calendar
 * layout with the price from the UserCalendars in the arguments.
 */
package com.priverix.sportlinked.user.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.calendar.helper.CalendarPurchaseUtil;
import com.priverix.sportlinked.user.calendar.logic.UserCalendars;
import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchClub;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchClubService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CalendarSearchFragment extends BaseFavoritesSearchFragment implements DetailFragment {

    /**
     * Read from the arguments in setArguments; its price is written into every team row, so it
     * must be set before team view holders are created.
     */
    private UserCalendars calendars;
    /**
     * Set before the request starts and never cleared in this class, so clubs are requested at
     * most once per instance, even if that request fails.
     */
    private boolean clubsRequested = false;

    public CalendarSearchFragment() {
        setMoreEnabled(false);
    }

    @Override
    public void setArguments(Bundle bundle, boolean restore) {
        super.setArguments(bundle, restore);

        calendars = ArgsUtil.fromArgs(bundle, UserCalendars.class);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        updateTeamSearchView();
    }

    @Override
    public void initUIAfterSearch() {
        super.initUIAfterSearch();
        loadClubs();
    }

    private void loadClubs() {
        if (clubsRequested) return;
        clubsRequested = true;

        HttpApiCallerFactory
                .entity(getContext(), true)
                .create(ClubsService.class)
                .getClubs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Clubs>() {
                    @Override
                    public void onDone(Clubs clubs) {
                        onClubsLoaded(clubs);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }
                });
    }

    /**
     * Stores the result in the inherited clubs field and shows a copy of its club list as the
     * current search results.
     */
    private void onClubsLoaded(Clubs clubs) {
        CalendarSearchFragment.this.clubs = clubs;
        setSearchResults(new ArrayList<>(clubs.clubList));
    }

    @Override
    public Single<List<Favoritable>> searchClubImpl(Activity activity, String query) {
        // Both search methods build their caller with false, unlike loadClubs, and copy the
        // response list into a new List<Favoritable>.
        return HttpApiCallerFactory.entity(activity, false)
                .create(FavoriteSearchClubService.class)
                .getFavoriteSearchClub(query)
                .map(CalendarSearchFragment::toClubList);
    }

    @Override
    public Single<List<Favoritable>> searchTeamImpl(Activity activity, String query) {
        // On success, onTeamsLoaded switches TEAM rows to the team layout before the response is
        // mapped to a list.
        return HttpApiCallerFactory.entity(activity, false)
                .create(ClubTeamsService.class)
                .getClubTeams(query)
                .doOnSuccess(this::onTeamsLoaded)
                .map(CalendarSearchFragment::toTeamList);
    }

    @Override
    public ViewHolder<FavoritableViewModel> getViewHolder(ViewGroup parent) {
        // CLUB rows, and TEAM rows before onTeamsLoaded, use the club holder with the more action;
        // TEAM rows after it use TeamViewHolder with the calendar action and calendars.price; any
        // other target gets null.
        if (searchTarget == Favorites.FavoriteType.CLUB) {
            return new ClubViewHolder(parent, R.layout.actions_more);
        } else if (searchTarget == Favorites.FavoriteType.TEAM) {
            if (showTeams) {
                final TeamViewHolder viewHolder = new TeamViewHolder(parent, R.layout.actions_calendar);
                ((TextView) viewHolder.itemView.findViewById(R.id.price)).setText(calendars.price);

                return viewHolder;
            }
            return new ClubViewHolder(parent, R.layout.actions_more);
        } else {
            return null;
        }
    }

    private static List<Favoritable> toClubList(FavoriteSearchClub result) {
        return new ArrayList<>(result.clubList);
    }

    /**
     * Team is checked before Club; any other Favoritable throws RuntimeException, so only these
     * two types may appear in the results.
     */
    @Override
    public FavoritableViewModel getViewModel(Favoritable favoritable, boolean showSmallIcon) {
        if (favoritable instanceof Team) {
            return new TeamViewModel((Team) favoritable, getContext(), showSmallIcon);
        } else if (favoritable instanceof Club) {
            return new ClubViewModel((Club) favoritable, showSmallIcon);
        } else {
            throw new RuntimeException("not yet implemented");
        }
    }

    /**
     * Clubs are selected through updateSelectedClub and teams start a calendar purchase; any other
     * type falls back to the base listener.
     */
    @Override
    public View.OnClickListener getOnClickListener(Favoritable clickedFavoritable) {
        if (clickedFavoritable instanceof Club) {
            return view -> this.onClubClicked(clickedFavoritable, view);
        } else if (clickedFavoritable instanceof Team) {
            return view -> this.onTeamClicked(clickedFavoritable, view);
        } else {
            return super.getOnClickListener(clickedFavoritable);
        }
    }

    private void onClubClicked(Favoritable clickedFavoritable, View view) {
        updateSelectedClub((Club) clickedFavoritable);
    }

    private void onTeamClicked(Favoritable clickedFavoritable, View view) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        CalendarPurchaseUtil.purchaseCalendarStep1((BaseActivity) getActivity(), (Team) clickedFavoritable);
    }

    private static List<Favoritable> toTeamList(ClubTeams result) {
        return new ArrayList<>(result.clubTeamList);
    }

    /**
     * Only the flag matters here: showTeams, which nothing in this class resets, is set and the
     * view holder invalidated so newly built TEAM rows use the calendar layout.
     */
    private void onTeamsLoaded(ClubTeams clubTeams) {
        CalendarSearchFragment.this.showTeams = true;
        CalendarSearchFragment.this.invalidateViewHolder();
    }

    @Override
    public int getNoResultsSubTitleHint() {
        return R.string.search_help_team;
    }
}
