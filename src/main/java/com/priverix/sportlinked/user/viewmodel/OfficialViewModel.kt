/*
 * Fetches the current user, turns it into person perspectives, and loads competition data for each
 * perspective, pairing each result with its perspective. The work runs on the io scheduler, and
 * the result is delivered on the main thread. A sorted list goes out through
 * userChildCompetitionDataElements, and any error goes to _networkError instead.
 */
package com.priverix.sportlinked.user.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.user.UserOfficialFragment.UserChildCompetitionDataElement
import com.priverix.sportlinked.user.datamodel.UserEntity
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.user.service.UserCompetitionDataService
import com.priverix.sportlinked.user.service.UserService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OfficialViewModel : BaseViewModel() {

    /**
     * Kept private so only this class sets values; observers get the read-only view below.
     */
    private val competitionDataEvent = SingleLiveEvent<List<UserChildCompetitionDataElement>>()

    val userChildCompetitionDataElements: LiveData<List<UserChildCompetitionDataElement>> = competitionDataEvent

    fun getUserChildCompetitionDataElement(context: Context, useCache: Boolean) {

        // useCache affects only the per-person competition data requests; the user itself is
        // always loaded with cachedOrRefresh.
        val dataApiCaller = HttpApiCallerFactory.entity(context, useCache)
        val userApiCaller = HttpApiCallerFactory.entity(context, LoadingPolicy.cachedOrRefresh())

        // flatMap can emit results in any order, so the collected list is sorted by sortOrder
        // afterwards. With no perspectives, toList emits an empty list. One failed per-person
        // request fails the whole chain and sets _networkError.
        compositeDisposable.add(
            userApiCaller.create(UserService::class.java).getUser()
                .flatMapObservable { UserChildPerspective.getUserChildPerspectives(it, UserEntity.AccountType.Person) }
                .flatMap { userChildPerspective ->
                    dataApiCaller.create(UserCompetitionDataService::class.java)
                        .getUserCompetitionData(userChildPerspective.personId, false)
                        .toObservable()
                        .map { UserChildCompetitionDataElement(userChildPerspective, it) }
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ elements ->
                    competitionDataEvent.value =
                        elements.sortedBy { it.userChildPerspective.sortOrder }
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }
}
