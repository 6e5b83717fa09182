/*
 * Fetches a match's result details on each call and publishes either the home or the away team's
 * person list through teamPersonList. Loading state and errors go through the inherited _isLoading
 * and _networkError, and the subscription is kept in the inherited compositeDisposable.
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

class MatchEventSelectPlayerOutViewModel(val publicMatchId: String): BaseViewModel() {

    private val teamPersonEvent = SingleLiveEvent<List<MatchResultTeamPerson>>()
    /**
     * Read-only view of teamPersonEvent, so only this class can emit lists.
     */
    val teamPersonList: LiveData<List<MatchResultTeamPerson>> = teamPersonEvent

    fun getPlayers(context: Context, home: Boolean) {
        val disposable = HttpApiCallerFactory.entity(context, LoadingPolicy.cachedOrRefresh()).
           create(MatchResultDetailsService::class.java).
           getMatchResultDetails(publicMatchId).
           subscribeOn(Schedulers.io()).
           observeOn(AndroidSchedulers.mainThread()).
           doOnSubscribe{_isLoading.postValue(true)}.
           doFinally { _isLoading.postValue(false) }.
           subscribe ({
               // Assigning value directly works here because observeOn moved delivery to the main
               // thread; home true picks homeTeamPersonList, false picks awayTeamPersonList.
               teamPersonEvent.value = if (home) it.homeTeamPersonList else it.awayTeamPersonList
           },
           {
               _networkError.value = it
           }
        )
        this.compositeDisposable.add(disposable)
    }
}
