/*
 * Fetches the result details of one match and publishes either the home or the away team's person
 * list. The request uses the cached-or-refresh loading policy and the shared loading flag.
 * Failures go to the base view model's network error.
 */
package com.priverix.sportlinked.match.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.match.service.MatchResultDetailsService
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MatchEventSelectGoalScorerViewModel(val publicMatchId: String) : BaseViewModel() {

    /**
     * The private SingleLiveEvent is the only writer. It is exposed through the read-only
     * teamPersonList LiveData.
     */
    private val teamPersonEvent = SingleLiveEvent<List<MatchResultTeamPerson>>()
    val teamPersonList: LiveData<List<MatchResultTeamPerson>> = teamPersonEvent

    fun getGoalScorers(context: Context, isHomeTeam: Boolean) {
        // The call runs on the IO scheduler and delivers on the main thread, so results can be set
        // with value rather than postValue. Loading is posted true on subscribe and false in
        // doFinally, after either success or error. The disposable is kept in compositeDisposable.
        compositeDisposable.add(
            HttpApiCallerFactory
                .entity(context, LoadingPolicy.cachedOrRefresh())
                .create(MatchResultDetailsService::class.java)
                .getMatchResultDetails(publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({
                    // isHomeTeam picks the list: true publishes homeTeamPersonList, false
                    // publishes awayTeamPersonList.
                    if (isHomeTeam) {
                        teamPersonEvent.value = it.homeTeamPersonList
                    } else {
                        teamPersonEvent.value = it.awayTeamPersonList
                    }
                }){
                    _networkError.value = it
                }
        )
    }
}
