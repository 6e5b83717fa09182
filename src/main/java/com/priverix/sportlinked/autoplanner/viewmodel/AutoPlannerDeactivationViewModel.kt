/*
 * Asks the team transport planner service to remove a team's planner and publishes the returned
 * planner through LiveData. The team id is read from saved state when the view model is built.
 * Each request runs on an IO thread, delivers its result on the main thread, and sets the loading
 * flag for its duration.
 */
package com.priverix.sportlinked.autoplanner.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.team.logic.TeamTransportPlanner
import com.priverix.sportlinked.team.service.TeamTransportPlannerService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AutoPlannerDeactivationViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val mutableTeamTransportPlanner = MutableLiveData<TeamTransportPlanner>()
    val teamTransportPlanner: LiveData<TeamTransportPlanner> = mutableTeamTransportPlanner

    /**
     * A missing team id becomes an empty string, which is still sent to the service.
     */
    val publicTeamId = savedStateHandle.get<String>("publicTeamId") ?: ""

    fun updateAutoPlannerDeactivation(
        context: Context,
        useCache: Boolean,
        removeAssignedByAlgorithm: Boolean,
    ) {
        // Each call starts a separate request and does not cancel earlier ones.
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, useCache)
                .create(TeamTransportPlannerService::class.java)
                .removeTeamTransportPlanner(publicTeamId, removeAssignedByAlgorithm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe(
                    { response -> mutableTeamTransportPlanner.value = response },
                    { error -> _networkError.value = error },
                )
        )
    }
}
