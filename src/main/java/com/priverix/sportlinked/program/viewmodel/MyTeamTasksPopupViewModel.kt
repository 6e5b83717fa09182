/*
 * Sends edited match task assignments to the server and publishes the returned assignments. The
 * request runs on the IO scheduler and delivers its result on the main thread. It sets the
 * inherited loading flag while the request is in flight and routes failures to the inherited
 * network error holder. The subscription is kept in the inherited disposable container.
 */
package com.priverix.sportlinked.program.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.priverix.sportlinked.match.logic.MatchTaskAssignments
import com.priverix.sportlinked.match.service.MatchTaskAssignmentsService
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyTeamTasksPopupViewModel : BaseViewModel() {
    /**
     * Written only on a successful update, and exposed below as read-only LiveData.
     */
    private val matchTaskAssignmentsEvent = SingleLiveEvent<MatchTaskAssignments>()
    val matchTaskAssignments: LiveData<MatchTaskAssignments> = matchTaskAssignmentsEvent

    fun updateMatchTaskAssignments(context: Context, matchTaskAssignments: MatchTaskAssignments) {
        compositeDisposable.add(
            HttpApiCallerFactory
                .entity(context, LoadingPolicy.refreshOrFail())
                .create(MatchTaskAssignmentsService::class.java)
                .updateMatchTaskAssignments(matchTaskAssignments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe(
                    { matchTaskAssignmentsEvent.value = it },
                    { _networkError.value = it }
                )
        )
    }

}
