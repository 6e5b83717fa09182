/*
 * Loads two things over HTTP with RxJava: the task overview of one team, and the teams reachable
 * through the current user's person-type child perspectives. Each request runs on the io scheduler
 * and delivers on the main thread. Each writes its result into a private event holder exposed as
 * read-only LiveData, and sends failures to _networkError. Both subscriptions are added to
 * compositeDisposable. The two methods share no state and can be called in any order.
 */
package com.priverix.sportlinked.user.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.team.logic.Team
import com.priverix.sportlinked.team.logic.TeamTaskOverview
import com.priverix.sportlinked.team.service.TeamTaskOverviewService
import com.priverix.sportlinked.user.UserMyTeamTaskOverviewFragment
import com.priverix.sportlinked.user.datamodel.UserEntity
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.user.logic.UserCompetitionData
import com.priverix.sportlinked.user.service.UserCompetitionDataService
import com.priverix.sportlinked.user.service.UserService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyTeamTaskOverviewViewModel : BaseViewModel() {
    /**
     * Set only from main-thread callbacks through value, and read outside through
     * teamTaskOverview.
     */
    private val _teamTaskOverview = SingleLiveEvent<TeamTaskOverview>()
    val teamTaskOverview: LiveData<TeamTaskOverview> = _teamTaskOverview

    /**
     * Fetches the overview for publicTeamId with the cachedOrRefresh policy. The loading flag is
     * toggled only when showLoader is true, so calls that keep the default false leave the loader
     * untouched.
     */
    fun getTeamTaskOverviewService(context: Context, publicTeamId: String, showLoader: Boolean = false) {
        // doFinally runs after success, error or disposal, so the loader shown by doOnSubscribe is
        // always cleared once the request ends.
        compositeDisposable.add(
            HttpApiCallerFactory
                .entity(context, LoadingPolicy.cachedOrRefresh())
                .create(TeamTaskOverviewService::class.java)
                .getTeamTaskOverview(publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (showLoader) _isLoading.postValue(true) }
                .doFinally { if (showLoader) _isLoading.postValue(false) }
                .subscribe(
                    { teamTaskOverview ->
                        _teamTaskOverview.value = teamTaskOverview
                    },
                    {
                        // On failure teamTaskOverview is not touched, so observers keep the last
                        // overview published.
                        _networkError.value = it
                    }
                ))
    }

    /**
     * Holds the merged, de-duplicated and ordered team list built by getUserTeamList.
     */
    private val _userTeamList = SingleLiveEvent<List<Team>>()
    val userTeamList: LiveData<List<Team>> = _userTeamList

    /**
     * Collects the user and guest teams of every person-type child perspective of the current
     * user. Each team is paired with the perspective it came from, so the final ordering can use
     * that perspective's sortOrder.
     */
    fun getUserTeamList(context: Context, useCache: Boolean) {
        // Only the per-person competition-data calls use this caller built from useCache; the user
        // lookup below always uses cachedOrRefresh.
        val httpApiCallerUser = HttpApiCallerFactory.entity(context, useCache)
        // After toList, entries are reduced by publicTeamId, keeping the first occurrence, and
        // sorted by perspective sortOrder. A stable sort then moves UserCompetitionData.UserTeam
        // entries to the front. For example, guest X with sortOrder 0 and user team Y with
        // sortOrder 2 end up as Y, X.
        compositeDisposable.add(
            HttpApiCallerFactory
                .entity(context, LoadingPolicy.cachedOrRefresh())
                .create(UserService::class.java)
                .getUser()
                .flatMapObservable { user ->
                    UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person)
                }
                .flatMap { userChildPerspective ->
                    httpApiCallerUser.create(UserCompetitionDataService::class.java)
                        .getUserCompetitionData(userChildPerspective.personId, true)
                        .toObservable()
                        .flatMap {
                            // A person with neither user nor guest teams adds nothing, so toList
                            // may emit an empty list, which is then published as an empty team
                            // list.
                            if (it.userTeamList.isEmpty() && it.guestTeamsList.isEmpty()) {
                                Observable.empty()
                            } else {
                                // User teams are added before guest teams, so if one person has
                                // the same team in both lists, distinctBy keeps the user-team
                                // entry.
                                val list = mutableListOf<Team>()
                                list.addAll(it.userTeamList)
                                list.addAll(it.guestTeamsList)
                                // Each team becomes a UserChildCompetitionDataElement tied to the
                                // current userChildPerspective.
                                Observable
                                    .fromIterable(list)
                                    .flatMap { userTeam ->
                                        Observable.just(
                                            UserMyTeamTaskOverviewFragment.UserChildCompetitionDataElement(
                                                userChildPerspective,
                                                userTeam
                                            )
                                        )
                                    }
                            }
                        }
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userTeamList ->
                        _userTeamList.value =
                            userTeamList
                                .distinctBy { it.userTeam.publicTeamId }
                                .sortedBy { it.userChildPerspective.sortOrder }
                                .sortedByDescending { it.userTeam is UserCompetitionData.UserTeam }
                                .map { it.userTeam }
                    },
                    {
                        // An error from any call ends the whole chain, so no partial team list is
                        // published.
                        _networkError.value = it
                    }
                )
        )
    }
}
