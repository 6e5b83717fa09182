/*
 * Loads the signed-in user's pool standings for each of the user's club and person perspectives
 * and turns them into adapter sections for the base standings screen. refreshImpl fetches the user
 * and expands it into perspectives. For each perspective it chains user competition data, then
 * each of the user's teams, then each pool of those teams, and each pool yields one
 * UserChildPoolStandingElement. All elements are collected into one list and sorted through
 * PoolExtension. buildSections then groups them by perspective and replaces poolSections, which
 * getPoolSections hands back to the base fragment. Network work is subscribed on the io scheduler
 * and results are applied on the main thread.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.datamodel.PoolStandingEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.standing.BaseStandingsFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamCompetitionData;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.ui.AdapterSection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Retrofit;

public class UserStandingsFragment extends BaseStandingsFragment {
    /**
     * One AdapterSection per perspective, rebuilt as a new list by buildSections; it starts empty
     * so getPoolSections has a list to return before the first refresh finishes.
     */
    public List poolSections;

    public UserStandingsFragment() {
        poolSections = new ArrayList<>();
    }

    @Override
    public void refreshImpl(boolean smartRefresh, Activity contextForMessages) {

        // Two callers are used: the user and user competition requests go through refreshRetrofit,
        // which is always built with true, while team and pool competition requests are passed
        // smartRefreshRetrofit, built with the caller's flag.
        final Retrofit smartRefreshRetrofit = HttpApiCallerFactory.entity(contextForMessages, smartRefresh);
        final Retrofit refreshRetrofit = HttpApiCallerFactory.entity(contextForMessages, true);

        // flatMap merges inner streams as they arrive, so element order depends on response timing
        // and is only settled by the sort in onDone; toList emits only after every nested request
        // completes.
        refreshRetrofit
                .create(UserService.class)
                .getUser()
                .flatMapObservable(UserStandingsFragment::getUserPerspectives)
                .flatMap(userPerspective -> fetchPerspectiveStandings(refreshRetrofit, smartRefreshRetrofit, userPerspective))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<UserChildPoolStandingElement>>() {

                    @Override
                    public void onBeforeCallback() {
                        UserStandingsFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(List<UserChildPoolStandingElement> pools) {
                        // Sorting happens before grouping, and buildSections keeps list order
                        // inside each perspective, so each section's pools appear in this sorted
                        // order.
                        pools = PoolExtension.sortPoolsByPreviousMatchDateDescendingUserStandings(pools);
                        applyStandings(UserStandingsFragment.this, pools);
                        UserStandingsFragment.this.updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return contextForMessages;
                    }
                });
    }

    // An element without pool standing is emitted first so every perspective gets a section
    public final ObservableSource<UserChildPoolStandingElement> fetchPerspectiveStandings(Retrofit refreshRetrofit, Retrofit smartRefreshRetrofit, UserChildPerspective perspective) {
        // merge subscribes to both sources at once; the placeholder with a null pool standing is
        // emitted immediately, and buildSections uses it only to create the perspective's bucket.
        return Observable.merge(
                Observable.just(new UserChildPoolStandingElement(perspective, null)),
                refreshRetrofit
                        .create(UserCompetitionDataService.class)
                        .getUserCompetitionData(perspective.getPersonId(), false)
                        .toObservable()
                        .flatMap(competitionData -> fetchUserTeamStandings(smartRefreshRetrofit, perspective, competitionData)));
    }

    public final ObservableSource<UserChildPoolStandingElement> fetchUserTeamStandings(Retrofit smartRefreshRetrofit, UserChildPerspective perspective, UserCompetitionData competitionData) {
        return fetchTeamStandings(smartRefreshRetrofit, perspective, competitionData);
    }

    public static ObservableSource<UserChildPerspective> getUserPerspectives(User user) {
        // Only Club and Person account types are turned into perspectives.
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Club, UserEntity.AccountType.Person);
    }

    public final Observable<UserChildPoolStandingElement> fetchTeamStandings(Retrofit smartRefreshRetrofit, UserChildPerspective perspective, UserCompetitionData userCompetition) {
        // With no teams, the perspective contributes nothing beyond its placeholder element.
        if (userCompetition.userTeamList.isEmpty()) {
            return Observable.empty();
        }

        // Iterates a copy of userTeamList, so changes made to that list after this call do not
        // alter which teams are fetched.
        return Observable.fromIterable(new ArrayList<>(userCompetition.userTeamList))
                .flatMap(userTeam -> fetchTeamCompetition(smartRefreshRetrofit, perspective, userCompetition, userTeam));
    }

    /**
     * Despite the parameter name, fetchTeamStandings passes smartRefreshRetrofit here, and the
     * same caller is forwarded to the pool requests below.
     */
    public final ObservableSource<UserChildPoolStandingElement> fetchTeamCompetition(Retrofit refreshRetrofit, UserChildPerspective perspective, UserCompetitionData userCompetitionData, UserCompetitionData.UserTeam userTeam) {
        TeamCompetitionDataService teamCompetitionDataService = refreshRetrofit.create(TeamCompetitionDataService.class);
        // Team data is looked up by the team's publicTeamId.
        return teamCompetitionDataService.getTeamCompetitionData(userTeam.publicTeamId)
                .toObservable()
                .flatMap(teamCompetitionData -> fetchTeamPoolStandings(refreshRetrofit, perspective, userCompetitionData, teamCompetitionData));
    }

    public final ObservableSource<UserChildPoolStandingElement> fetchTeamPoolStandings(Retrofit refreshRetrofit, UserChildPerspective perspective, UserCompetitionData userCompetitionData, TeamCompetitionData teamCompetitionData) {
        return fetchPoolStandings(refreshRetrofit, perspective, userCompetitionData, teamCompetitionData);
    }

    public final Observable<UserChildPoolStandingElement> fetchPoolStandings(Retrofit refreshRetrofit, UserChildPerspective perspective, UserCompetitionData userCompetitionData, TeamCompetitionData teamCompetitionData) {
        if (teamCompetitionData.poolList.isEmpty()) {
            return Observable.empty();
        }

        // Each pool of the team becomes its own request; a pool reached through two of the user's
        // teams yields two elements, since nothing removes duplicates.
        return Observable.fromIterable(new ArrayList<>(teamCompetitionData.poolList))
                .flatMap(pool -> fetchPoolStandingElements(refreshRetrofit, userCompetitionData, perspective, pool));
    }

    public static ObservableSource<UserChildPoolStandingElement> fetchPoolStandingElements(Retrofit refreshRetrofit, UserCompetitionData userCompetitionData, UserChildPerspective perspective, Pool pool) {
        return refreshRetrofit
                .create(PoolCompetitionDataService.class)
                .getPoolCompetitionData(pool.poolId, false)
                .toObservable()
                .map(poolCompetitionData -> createStandingElement(userCompetitionData, pool, perspective, poolCompetitionData));
    }

    /**
     * Wraps one pool's standing data with the user competition data needed later for highlighting,
     * tagged with the perspective it was fetched for.
     */
    public static UserChildPoolStandingElement createStandingElement(UserCompetitionData userCompetitionData, Pool pool, UserChildPerspective perspective, PoolCompetitionData poolCompetitionData) {
        PoolStandingElement standingElement = new PoolStandingElement(userCompetitionData, pool, poolCompetitionData);
        return new UserChildPoolStandingElement(perspective, standingElement);
    }

    /**
     * Bundles one pool with its fetched competition data and the user competition data of the
     * perspective that reached it.
     */
    public static class PoolStandingElement {
        public Pool pool;
        public PoolCompetitionData poolCompetitionData;
        public UserCompetitionData userCompetitionData;

        public PoolStandingElement(UserCompetitionData userCompetitionData, Pool pool, PoolCompetitionData poolCompetitionData) {
            this.userCompetitionData = userCompetitionData;
            this.pool = pool;
            this.poolCompetitionData = poolCompetitionData;
        }
    }

    /**
     * A null poolStandingElement marks the placeholder that guarantees the perspective gets a
     * section even with no pools.
     */
    public static class UserChildPoolStandingElement {
        public UserChildPerspective perspective;
        @Nullable
        public PoolStandingElement poolStandingElement;

        public UserChildPoolStandingElement(UserChildPerspective perspective, PoolStandingElement poolStandingElement) {
            this.perspective = perspective;
            this.poolStandingElement = poolStandingElement;
        }
    }

    public static void applyStandings(UserStandingsFragment standingsFragment, List<UserChildPoolStandingElement> standingElements) {
        standingsFragment.buildSections(standingElements);
    }

    // Groups the pool standings per perspective into one adapter section each
    public final void buildSections(List<UserChildPoolStandingElement> standings) {

        // Perspectives serve as HashMap keys, so grouping follows UserChildPerspective's equals
        // and hashCode.
        Map<UserChildPerspective, List<PoolStandingElement>> poolStandings = new HashMap<>();
        for (UserChildPoolStandingElement standing : standings) {
            // The first element seen for a perspective creates its bucket; placeholders stop here,
            // so a perspective without pools ends up with an empty list and still gets an empty
            // section.
            if (poolStandings.get(standing.perspective) == null) poolStandings.put(standing.perspective, new ArrayList<>());
            if (standing.poolStandingElement != null) poolStandings.get(standing.perspective).add(standing.poolStandingElement);
        }

        // Assigns a fresh list instead of clearing, so a list handed out earlier by
        // getPoolSections is left unchanged.
        poolSections = new ArrayList<>();
        List<UserChildPerspective> perspectives = new ArrayList<>(poolStandings.keySet());
        // HashMap key order is undefined, so perspectives are ordered by sortOrder, lowest first;
        // Collections.sort is stable, so ties keep the key-set order.
        Collections.sort(perspectives, Comparator.comparingInt(UserStandingsFragment::getSortOrder));

        for (UserChildPerspective perspective : perspectives) {
            List<PoolElement> poolElements = new ArrayList<>();
            // The map was filled for every perspective in the loop above, so this lookup is not
            // expected to be null.
            for (PoolStandingElement standingElement : Objects.requireNonNull(poolStandings.get(perspective))) {
                poolElements.add(new PoolElement() {
                    @Override
                    public List getPeriodStandings() {
                        return standingElement.poolCompetitionData.periodStandingList;
                    }

                    @Override
                    public Pool getPool() {
                        return standingElement.pool;
                    }

                    @Override
                    public List getTeams() {
                        List<Tuple> returnList = new ArrayList<>();
                        PoolStandingEntity pse = standingElement.poolCompetitionData.poolStanding;
                        // extraHeaderPosition splits the standing table into two tuples, both
                        // labelled with the pool name. For example, 10 teams with a position of 6
                        // give teams at indexes 0 to 5 and then 6 to 9. The value must lie between
                        // 0 and the list size, or subList throws.
                        Integer splitAtIndex = pse.extraHeaderPosition;
                        if (splitAtIndex != null) {
                            // subList returns views backed by poolStandingTeamList, not copies.
                            returnList.add(new Tuple(standingElement.pool.poolName, pse.poolStandingTeamList.subList(0, splitAtIndex)));
                            returnList.add(new Tuple(standingElement.pool.poolName, pse.poolStandingTeamList.subList(pse.extraHeaderPosition, standingElement.poolCompetitionData.poolStanding.poolStandingTeamList.size())));
                        } else {
                            returnList.add(new Tuple(standingElement.pool.poolName, pse.poolStandingTeamList));
                        }
                        return returnList;
                    }

                    @Override
                    public boolean isResultsFiltered() {
                        return standingElement.poolCompetitionData.resultsFiltered;
                    }

                    @Override
                    public boolean shouldHighlight(Team team) {
                        // A team is highlighted when the user competition data lists its
                        // publicTeamId as one of the user's own teams.
                        return standingElement.userCompetitionData.isOwnTeam(team.publicTeamId);
                    }
                });
            }
            // The perspective title is shown only when there are several perspectives; with one
            // perspective, for example only a Person account, the section gets a null title.
            poolSections.add(new AdapterSection(poolStandings.size() == 1 ? null : perspective.getTitle(UserStandingsFragment.this), poolElements));
        }
    }

    /**
     * Used as the sort key in buildSections, so lower sortOrder values come first.
     */
    public static int getSortOrder(UserChildPerspective perspective4) {
        return perspective4.sortOrder;
    }

    @Override
    public List<AdapterSection<BaseStandingsFragment.PoolElement>> getPoolSections() {
        // Returns the list built by the latest buildSections call, or the initial empty list.
        return poolSections;
    }

    @Override
    public IAdvertisingContext.Location getAdZone() {
        // Ads on this screen use the STANDINGS location.
        return IAdvertisingContext.Location.STANDINGS;
    }

    @Override
    @NonNull
    public ShareUtil.AnalyticsKey getShareAnalyticsKey() {
        // Share analytics from this screen are recorded under USER_STANDINGS.
        return ShareUtil.AnalyticsKey.USER_STANDINGS;
    }

}
