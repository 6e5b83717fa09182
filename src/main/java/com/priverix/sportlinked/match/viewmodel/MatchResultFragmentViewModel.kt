/*
 * Sends insert, remove and update requests for match events to the server. On success, each method
 * applies the change to MatchEventLocalCache and then publishes the returned event through
 * matchEventLiveData. All three share one pipeline: the request runs on the io scheduler, and
 * results arrive on the main thread. The inherited _isLoading is true while a call runs and false
 * when it ends either way, and failures go to _networkError. The class never reads
 * userChildPerspective, isHome or publicTeamId; it only holds them for callers.
 */
package com.priverix.sportlinked.match.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchEventLocalCache
import com.priverix.sportlinked.match.service.MatchEventService
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MatchResultFragmentViewModel(val publicMatchId: String): BaseViewModel() {

    var userChildPerspective: UserChildPerspective? = null
    var isHome = false
    var publicTeamId: String? = null

    /**
     * MutableLiveData keeps its last value, so an observer attached later still receives the most
     * recent result.
     */
    private val matchEventLiveEvent = MutableLiveData<MatchEvent>()
    val matchEventLiveData: LiveData<MatchEvent> = matchEventLiveEvent

    /**
     * The publicMatchId parameter shadows the constructor property, so the request and the cache
     * both use the id the caller passes.
     */
    fun insertMatchEvent(context: Context, eventId: Int?, publicMatchId: String, matchEvent: MatchEvent) {
        val disposable = HttpApiCallerFactory.entity(context, LoadingPolicy.cachedOrRefresh()).
        create(MatchEventService::class.java).
        insertMatchEvent(eventId, publicMatchId, matchEvent).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        doOnSubscribe{_isLoading.postValue(true)}.
        doFinally { _isLoading.postValue(false) }.
        subscribe ({
                       // The cache is updated before the LiveData setter runs, so observers that
                       // the setter notifies synchronously already see the new state.
                       MatchEventLocalCache.addMatchEvent(publicMatchId, it!!)
                       matchEventLiveEvent.value = it
                   },
                   {
                       _networkError.value = it
                   }
        )
        this.compositeDisposable.add(disposable)
    }

    fun removeMatchEvent(context: Context, eventId: Int, publicMatchId: String) {
        val disposable = HttpApiCallerFactory.entity(context, LoadingPolicy.cachedOrRefresh()).
        create(MatchEventService::class.java).
        removeMatchEvent(eventId, publicMatchId).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        doOnSubscribe{_isLoading.postValue(true)}.
        doFinally { _isLoading.postValue(false) }.
        subscribe ({
                       // The cache entry is removed by eventId alone, and the event the server
                       // returns is still published.
                       MatchEventLocalCache.deleteMatchEvent(publicMatchId, eventId)
                       matchEventLiveEvent.value = it
                   },
                   {
                       _networkError.value = it
                   }
        )
        this.compositeDisposable.add(disposable)
    }

    fun updateMatchEvent(context: Context, eventId: Int?, publicMatchId: String, matchEvent: MatchEvent) {
        val disposable = HttpApiCallerFactory.entity(context, LoadingPolicy.cachedOrRefresh()).
        create(MatchEventService::class.java).
        updateMatchEvent(eventId, publicMatchId, matchEvent).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        doOnSubscribe{_isLoading.postValue(true)}.
        doFinally { _isLoading.postValue(false) }.
        subscribe ({
                       // Uses the same order as insert: the cache is updated first, then observers
                       // are notified.
                       MatchEventLocalCache.updateMatchEvent(publicMatchId, eventId, it!!)
                       matchEventLiveEvent.value = it
                   },
                   {
                       _networkError.value = it
                   }
        )
        this.compositeDisposable.add(disposable)
    }

}
