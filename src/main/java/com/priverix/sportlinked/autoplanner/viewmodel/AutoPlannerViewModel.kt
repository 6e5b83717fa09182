/*
 * Holds the auto-planner state for one team and runs its four network calls. Each call is built
 * from HttpApiCallerFactory, subscribed on the io scheduler, delivered on the main thread and
 * added to the inherited compositeDisposable. Loading the preferences fills requiredCars and the
 * two driver lists, which the add and remove methods then edit in place. getEligibleDrivers later
 * trims the available list against the server's eligible drivers, so a loaded selection only
 * survives if the preferences arrive first. A fetched proposal feeds transportProposal and
 * hasPlannedMatches, while publishing chains a schedule publish into a planner update before
 * emitting transportPlanner.
 */
package com.priverix.sportlinked.autoplanner.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.priverix.sportlinked.autoplanner.logic.AutoPlannerPreferencesData
import com.priverix.sportlinked.match.logic.MatchTransportSchedulePublish
import com.priverix.sportlinked.match.service.MatchTransportSchedulePublishService
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.team.logic.TeamMatchTransportProposal
import com.priverix.sportlinked.team.logic.TeamPerson
import com.priverix.sportlinked.team.logic.TeamTransportEligibleDrivers
import com.priverix.sportlinked.team.logic.TeamTransportPlanner
import com.priverix.sportlinked.team.service.TeamMatchTransportProposalService
import com.priverix.sportlinked.team.service.TeamTransportEligibleDriversService
import com.priverix.sportlinked.team.service.TeamTransportPlannerService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * publicTeamId is sent with the planner, eligibility and publish requests; the proposal request
 * carries only its own data.
 */
class AutoPlannerViewModel (val publicTeamId: String) : BaseViewModel() {

    private val availableDriversData = MutableLiveData<List<TeamPerson>>()
    private val transportProposalData = MutableLiveData<TeamMatchTransportProposal?>()
    private val transportPlannerEvent = SingleLiveEvent<TeamTransportPlanner>()
    private val checkAssignmentsErrorEvent= SingleLiveEvent<Throwable>()
    private val autoPlannerPreferencesEvent = SingleLiveEvent<AutoPlannerPreferencesData>()

    val autoPlannerPreferencesData: LiveData<AutoPlannerPreferencesData>
        get() = autoPlannerPreferencesEvent

    val initialAvailableDrivers: LiveData<List<TeamPerson>>
        get() = availableDriversData

    val transportProposal: LiveData<TeamMatchTransportProposal?>
        get() = transportProposalData

    val transportPlanner: LiveData<TeamTransportPlanner>
        get() = transportPlannerEvent

    val checkAssignmentsError: LiveData<Throwable>
        get() = checkAssignmentsErrorEvent

    /**
     * Becomes true only after the preferences load returns data, and false when that load fails.
     */
    var isAutoPlannerActivated: Boolean = false
    /**
     * Default of 5, restored by reinitializeAutoPlannerData and used when the server sends no
     * carsNeeded.
     */
    var requiredCars = 5
    /**
     * The setter is private, but preference loading and eligibility trimming replace this list
     * object, so a reference taken earlier can go stale.
     */
    var availableDriversList: MutableList<TeamPerson> = mutableListOf()
        private set
    var alwaysDrivingList: MutableList<TeamPerson> = mutableListOf()
        private set

    fun getRequiredCarsAsString() : String{
        return requiredCars.toString()
    }

    fun addAlwaysAvailableDriver(person: TeamPerson){
        alwaysDrivingList.add(person)
    }

    fun addAvailableDriver(person: TeamPerson){
        availableDriversList.add(person)
    }

    fun removeAvailableDriver(person: TeamPerson){
        availableDriversList.remove(person)
    }

    fun removeAlwaysAvailableDriver(person: TeamPerson){
        alwaysDrivingList.remove(person)
    }

    /**
     * Sends the proposal request, publishes the reply to transportProposal and raises the
     * inherited loading flag while the request is in flight.
     */
    fun fetchTeamMatchTransport(context: Context, teamMatchTransportProposalRequest: TeamMatchTransportProposal){
        val single = HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
            .create(TeamMatchTransportProposalService::class.java)
            .updateTeamMatchTransportProposal(teamMatchTransportProposalRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({
                    transportProposalData.value = it
                }, {
                    // Clearing the proposal on failure makes hasPlannedMatches return false until
                    // a later fetch succeeds.
                    transportProposalData.value = null
                    checkAssignmentsErrorEvent.value = it
                })
        )
    }

    /**
     * Clears both lists in place and does not reset isAutoPlannerActivated.
     */
    fun reinitializeAutoPlannerData(){
        requiredCars = 5
        availableDriversList.clear()
        alwaysDrivingList.clear()
    }

    fun getTeamTransportPlannerPreferences(context: Context){
        val single = HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
            .create(TeamTransportPlannerService::class.java)
            .getTeamTransportPlanner(publicTeamId, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({
                    // A null reply leaves the current state and event untouched.
                    if(it != null){
                        isAutoPlannerActivated = true
                        requiredCars = it.carsNeeded ?: 5
                        availableDriversList = it.teamPersonsAvailableToDriveList
                        alwaysDrivingList = it.teamPersonsAlwaysDrivingList
                        // For example, with carsNeeded null, 3 available and 1 always driving,
                        // this emits AutoPlannerPreferencesData(5, 3, 1).
                        autoPlannerPreferencesEvent.value = AutoPlannerPreferencesData(it.carsNeeded ?: 5, it.teamPersonsAvailableToDriveList.size, it.teamPersonsAlwaysDrivingList.size)
                    }
                }, {
                    isAutoPlannerActivated = false
                    // The default-constructed data lets observers react to a failed load as well
                    // as a successful one.
                    autoPlannerPreferencesEvent.value = AutoPlannerPreferencesData()
                })
        )
    }

    fun getEligibleDrivers(context: Context){
        val single = HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrStale())
            .create(TeamTransportEligibleDriversService::class.java)
            .getTeamTransportEligibleDrivers(publicTeamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.subscribe({
                // With nothing selected, every eligible driver is preselected. Otherwise, with A
                // and B selected and B and C eligible, only B is kept.
                if(availableDriversList.isEmpty()){
                    availableDriversList.addAll(it.eligibleDriversList)
                } else {
                    // Keep only the selected drivers that are still eligible
                    availableDriversList = availableDriversList.filter { availableDriver ->
                        it.eligibleDriversList.firstOrNull { eligibleDriver ->
                            availableDriver.personId == eligibleDriver.personId
                        } != null
                    }.toMutableList()
                }
                // Observers get the full eligible list, not the trimmed selection.
                availableDriversData.value = it.eligibleDriversList
            },{
                // Failures go to the inherited _networkError, and this call never touches the
                // loading flag.
                _networkError.value = it
            })
        )
    }

    fun publishAutoPlanner(context: Context, matchTransportSchedulePublishRequest: MatchTransportSchedulePublish){
        val single = HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
            .create(MatchTransportSchedulePublishService::class.java)
            .updateMatchTransportSchedulePublish(publicTeamId, matchTransportSchedulePublishRequest)
            .flatMap {
                // The planner update runs only after the publish succeeds, and it uses the team id
                // and planner from the publish reply.
                PlannerUpdateRequest(context).updatePlanner(it)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }.subscribe({
                    transportPlannerEvent.value = it
                }, {
                    checkAssignmentsErrorEvent.value = it
                })
        )
    }

    /**
     * True only when a proposal is held and its matchList has at least one entry.
     */
    fun hasPlannedMatches(): Boolean{
        val proposal = transportProposalData.value?.matchList
        return !proposal.isNullOrEmpty()
    }

    /**
     * Wraps the second request so that flatMap can build it from the publish result.
     */
    private class PlannerUpdateRequest(private val context: Context){

        fun updatePlanner(matchTransportSchedulePublish: MatchTransportSchedulePublish) : SingleSource<TeamTransportPlanner> {
            return HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(TeamTransportPlannerService::class.java)
                .updateTeamTransportPlanner(matchTransportSchedulePublish.publicTeamId,null, matchTransportSchedulePublish.teamMatchTransportProposal.teamTransportPlanner)
        }
    }
}
