/*
 * Loads the result details of one match and emits the home or the away team's person list. The
 * loading flag is raised while the request runs. Any error is forwarded to the base view model's
 * network error.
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

class MatchEventSelectPlayerInViewModel(val publicMatchId: String) : BaseViewModel() {

    /**
     * Only this private event writes the list. Observers see it through teamPersonList as
     * read-only LiveData.
     */
    private val teamPersonEvent = SingleLiveEvent<List<MatchResultTeamPerson>>()
    val teamPersonList: LiveData<List<MatchResultTeamPerson>> = teamPersonEvent

    fun getPlayers(context: Context, isHomeTeam: Boolean) {
        // The work runs on the IO scheduler and results arrive on the main thread, which allows
        // direct value assignment. doFinally clears the loading flag after both success and
        // failure.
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
                    // A true isHomeTeam emits homeTeamPersonList; false emits awayTeamPersonList.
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
