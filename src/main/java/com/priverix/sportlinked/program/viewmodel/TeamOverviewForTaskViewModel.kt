/*
 * Loads two things for one team task and publishes them as LiveData: the team's overview of the
 * task, and a user perspective paired with a match's program item. Each request runs on the io
 * scheduler, is delivered on the main thread and is added to the inherited compositeDisposable,
 * and any failure goes to the inherited _networkError. The second request is one chained stream:
 * user, then teams for each perspective, then the match, with a small nested class doing each
 * step.
 */
package com.priverix.sportlinked.program.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData

import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.program.service.ProgramItemMatchService
import com.priverix.sportlinked.team.logic.TeamTaskOverviewForTask
import com.priverix.sportlinked.team.service.TeamTaskOverviewForTaskService
import com.priverix.sportlinked.user.datamodel.UserEntity
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.user.logic.User
import com.priverix.sportlinked.user.logic.UserCompetitionData
import com.priverix.sportlinked.user.service.UserCompetitionDataService
import com.priverix.sportlinked.user.service.UserService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

/**
 * publicTeamId picks the perspective in ProgramItemLoader, and both ids build the overview
 * request.
 */
class TeamOverviewForTaskViewModel(
    val publicTeamId: String,
    val teamTaskId: String
) : BaseViewModel() {

    /**
     * Set only by the consumers, which run on the main thread; outside code reads it through the
     * read-only LiveData below.
     */
    private val teamTaskOverviewSource = SingleLiveEvent<TeamTaskOverviewForTask>()
    val teamTaskOverviewForTask: LiveData<TeamTaskOverviewForTask> = teamTaskOverviewSource

    private val userProgramItemPairSource = SingleLiveEvent<Pair<UserChildPerspective, ProgramItemMatch>>()
    val userProgramItemPair: LiveData<Pair<UserChildPerspective, ProgramItemMatch>> = userProgramItemPairSource

    /**
     * useCache is passed straight to HttpApiCallerFactory.entity; the result lands in
     * teamTaskOverviewSource.
     */
    fun getTeamTaskOverviewForTask(context: Context, useCache: Boolean) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(
                context,
                useCache
            ).create(TeamTaskOverviewForTaskService::class.java)
                .getTeamTaskOverviewForTask(publicTeamId, teamTaskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::consumeTeamTaskOverview, ::consumeTeamTaskError)
        )
    }

    private fun consumeTeamTaskOverview(teamTaskOverviewForTask: TeamTaskOverviewForTask) {
        teamTaskOverviewSource.value = teamTaskOverviewForTask
    }

    private fun consumeTeamTaskError(throwable: Throwable) {
        _networkError.value = throwable
    }

    /**
     * Loads the user perspective belonging to this team together with the program item of the given public match id
     */
    fun loadUserAndProgramItemForMatch(context: Context, publicMatchId: String) {
        // This one Retrofit instance, using the cached-or-refresh policy, serves all three
        // services in the chain below.
        val userService = HttpApiCallerFactory.entity(
            context,
            LoadingPolicy.cachedOrRefresh()
        )

        // Each child perspective is paired with its teams, toList gathers the pairs into one
        // Single, and ProgramItemLoader turns that list into a single pair. flatMap does not keep
        // the perspectives' order, so the list follows emission order. doFinally clears _isLoading
        // after success, error or disposal.
        compositeDisposable.add(
            userService.create(UserService::class.java).user
                .flatMapObservable { UserChildPerspectiveMapper.toChildPerspectives(it) }
                .flatMap(CompetitionDataLoader(userService)::loadCompetitionData)
                .toList()
                .flatMap(ProgramItemLoader(userService, publicMatchId, this)::loadProgramItemMatch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { hideLoading() }
                .subscribe(
                    ::consumeUserProgramItemPair,
                    ::consumeUserProgramItemError
                )
        )
    }

    private fun consumeUserProgramItemPair(userProgramItemPair: Pair<UserChildPerspective, ProgramItemMatch>) {
        userProgramItemPairSource.value = userProgramItemPair
    }

    private fun consumeUserProgramItemError(throwable: Throwable) {
        _networkError.value = throwable
    }

    /**
     * Passes AccountType.Person to getUserChildPerspectives, whose result flatMapObservable
     * flattens into one emission per perspective.
     */
    private object UserChildPerspectiveMapper {
        fun toChildPerspectives(user: User) =
            UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person)
    }

    /**
     * Fetches competition data by the perspective's personId and keeps only userTeamList beside
     * that perspective, so the later team check knows which perspective owns which teams.
     */
    private class CompetitionDataLoader(private val userService: Retrofit) {
        fun loadCompetitionData(userChildPerspective: UserChildPerspective): Observable<Pair<UserChildPerspective, List<UserCompetitionData.UserTeam>>> =
            userService.create(UserCompetitionDataService::class.java)
                .getUserCompetitionData(userChildPerspective.personId, true)
                .toObservable().map(CompetitionPairMapper(userChildPerspective)::toUserPair)

        private class CompetitionPairMapper(private val perspective: UserChildPerspective) {
            fun toUserPair(userCompetitionData: UserCompetitionData) =
                Pair(perspective, userCompetitionData.userTeamList)
        }
    }

    private class ProgramItemLoader(
        private val userService: Retrofit,
        private val publicMatchId: String,
        private val model: TeamOverviewForTaskViewModel
    ) {
        /**
         * Example: pairs [(A,[T1]),(B,[T2])] give B when publicTeamId is T2 and A when it is T3.
         * An empty list makes first() throw NoSuchElementException, which flatMap turns into an
         * error for consumeUserProgramItemError.
         */
        fun loadProgramItemMatch(userTeamPairList: List<Pair<UserChildPerspective, List<UserCompetitionData.UserTeam>>>): Single<Pair<UserChildPerspective, ProgramItemMatch>> {
            // Prefer the perspective that is a member of this team, otherwise fall back to the first one
            val perspective = userTeamPairList
                .firstOrNull { pair ->
                    pair.second.any { userTeam -> userTeam.publicTeamId == model.publicTeamId }
                }?.first ?: userTeamPairList.first().first
            // The match is fetched only after the perspective is chosen, and it is paired with
            // that perspective.
            return userService.create(ProgramItemMatchService::class.java)
                .getProgramItemMatch(publicMatchId).map(ProgramItemPairMapper(perspective)::toPerspectivePair)
        }

        private class ProgramItemPairMapper(private val perspective: UserChildPerspective) {
            fun toPerspectivePair(programItemMatch: ProgramItemMatch) = perspective to programItemMatch
        }
    }

    /**
     * postValue may be called from any thread, so doFinally can call this wherever it runs.
     */
    private fun hideLoading() {
        _isLoading.postValue(false)
    }
}
