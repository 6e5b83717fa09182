/*
 * Loads the user's consents from the network into a LiveData and saves changes to the match-report
 * consent. getUserPersonalData first fetches the user, which may come from cache, then uses its
 * domain and personId in a fresh personal-data request; the consents from that response are
 * published on the main thread. updateConsents builds a new consent list from the current LiveData
 * value, sends it, and shows the loading flag while the request runs. On success it clears the
 * cached personal-data responses. Both subscriptions go into compositeDisposable, and any failure
 * is posted to _networkError.
 */
package com.priverix.sportlinked.user.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.priverix.sportlinked.networking.ConfigurationFactory
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.user.logic.Consents
import com.priverix.sportlinked.user.service.ConsentsService
import com.priverix.sportlinked.user.service.UserPersonalDataService
import com.priverix.sportlinked.user.service.UserService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Name of the consent entry that hasGivenConsentForMatchReport reads and updateConsents replaces.
 */
const val CONSENT_MATCH_REPORT_KEY = "CONSENT_MATCH_REPORT"

class UserConsentViewModel: BaseViewModel() {

    private val consentsLiveData = MutableLiveData<Consents>()
    /**
     * Read-only view of consentsLiveData, so observers can watch the consents but cannot set them.
     */
    private val publicConsents: LiveData<Consents> = consentsLiveData

    val initialConsents: LiveData<Consents>
        get() = publicConsents



    /**
     * postValue queues the update for the main thread, so this can be called from any thread.
     */
    private fun hideLoading() {
        this._isLoading.postValue(false)
    }

    fun getUserPersonalData(context: Context) {
        val userService: UserService =
            HttpApiCallerFactory.entity(context, LoadingPolicy.cachedOrRefresh())
                .create(UserService::class.java)

        // The user lookup may be served from cache, but the personal-data call uses refreshOrFail;
        // results arrive on the main thread, so the LiveData is set with value directly.
        val getUserDataObservable = userService.user
            .flatMap {
                HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                    .create(UserPersonalDataService::class.java).getUserPersonalData(it.domain, it.personId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(getUserDataObservable.subscribe({
            consentsLiveData.value = it.consents
        },{
            _networkError.value = it
        }))
    }

    /**
     * Returns false when nothing has been loaded yet, when the consent list is null, or when no
     * entry has the match-report name.
     */
    fun hasGivenConsentForMatchReport(): Boolean {
        return consentsLiveData.value?.let { consents ->
            consents.consentList?.find { consent ->
                consent.name == CONSENT_MATCH_REPORT_KEY
            }?.let { consent ->
                consent.given
            }
        } ?: false
    }

    fun updateConsents(context: Context, isChecked: Boolean) {
        val newConsent = Consents.Consent(CONSENT_MATCH_REPORT_KEY, isChecked)
        // Every existing entry with the match-report name is dropped, so the list sent holds
        // exactly one. Example: [CONSENT_MATCH_REPORT=false, X=true] with isChecked true becomes
        // [CONSENT_MATCH_REPORT=true, X=true]. If nothing is loaded, only the new entry is sent.
        val updateValues = consentsLiveData.value?.consentList?.filterNot {
            it.name == CONSENT_MATCH_REPORT_KEY
        } ?: emptyList()
        val newValues = listOf(newConsent) + updateValues
        val newConsents = Consents(newValues)

        val updateConsentsObservable = HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
            .create(ConsentsService::class.java)
            .updateConsents(newConsents)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _isLoading.postValue(true)
            }.doFinally {
                hideLoading()
            }

        compositeDisposable.add(updateConsentsObservable.subscribe({
            // After this, the next getUserPersonalData call has to fetch the saved consents again.
            // consentsLiveData itself is not changed by this method.
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserPersonalDataService::class.java)
        },{
            _networkError.value = it
        }))
    }
}
