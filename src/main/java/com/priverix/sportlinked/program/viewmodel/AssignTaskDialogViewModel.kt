/*
 * Sends task-assignment and task-lock updates to the server for an assign-task dialog and reports
 * each outcome through LiveData. Both methods follow the same chain: they build a service from
 * HttpApiCallerFactory with a refresh-or-fail policy, run the call on the io scheduler and observe
 * on the main thread. The inherited loading flag is on while the call runs. On success the
 * returned entity is published as a one-shot event; on failure the throwable goes to the inherited
 * network-error LiveData.
 */
package com.priverix.sportlinked.program.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.match.logic.MatchTaskAssignment
import com.priverix.sportlinked.match.logic.MatchTeamTaskLock
import com.priverix.sportlinked.match.service.MatchTaskAssignmentService
import com.priverix.sportlinked.match.service.MatchTeamTaskLockService
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssignTaskDialogViewModel : BaseViewModel() {

    /**
     * The mutable one-shot event stays private, so only this class can emit. Observers read it
     * through the LiveData property below.
     */
    private val assignmentEvent = SingleLiveEvent<MatchTaskAssignment>()
    val matchTaskAssignment: LiveData<MatchTaskAssignment> = assignmentEvent

    private val lockEvent = SingleLiveEvent<MatchTeamTaskLock>()
    val matchTeamTaskLock: LiveData<MatchTeamTaskLock> = lockEvent

    fun updateMatchTaskAssignment(context: Context, taskAssignment: MatchTaskAssignment) {
        // The subscription is added to compositeDisposable, so it is disposed along with the view
        // model's other work.
        compositeDisposable.add(HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(MatchTaskAssignmentService::class.java).updateMatchTaskAssignment(taskAssignment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({
                    // Analytics are logged from the request's own fields. This happens only after
                    // the server accepted the update, and before observers receive the returned
                    // assignment.
                    AnalyticsLogger.logAvailabilityTeamTask(
                            taskAssignment.teamTaskId,
                            taskAssignment.status,
                            taskAssignment.publicMatchId)
                    // Direct assignment works because observeOn delivers results on the main
                    // thread; setValue from a background thread would throw.
                    assignmentEvent.value = it
                }) { throwable -> _networkError.value = throwable })
    }

    /**
     * Follows the same flow as updateMatchTaskAssignment but logs no analytics. The server's lock
     * result is published through matchTeamTaskLock.
     */
    fun updateMatchTeamTaskLock(context: Context, matchTeamTaskLock: MatchTeamTaskLock) {
        compositeDisposable.add(HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(MatchTeamTaskLockService::class.java).updateMatchTeamTaskLock(matchTeamTaskLock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({ lockEvent.value = it }) { throwable -> _networkError.value = throwable })
    }
}
