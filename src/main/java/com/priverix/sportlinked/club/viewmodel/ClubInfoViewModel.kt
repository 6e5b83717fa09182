/*
 * Loads a club's info screen through three requests (club, contact data, sports) made from one
 * Retrofit instance. Each result is merged into one ClubInfoScreenData, which is posted to
 * clubInfoData on the main thread. A failed request leaves its field null and does not stop the
 * chain. The subscription goes into BaseViewModel's compositeDisposable.
 */
package com.priverix.sportlinked.club.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.priverix.sportlinked.club.service.ClubContactDataService
import com.priverix.sportlinked.club.service.ClubService
import com.priverix.sportlinked.club.service.ClubSportsService
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.util.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class ClubInfoViewModel : BaseViewModel() {
    private val mutableClubInfoLiveData = MutableLiveData<ClubInfoScreenData>()
    val clubInfoData: LiveData<ClubInfoScreenData>
        get() = mutableClubInfoLiveData

    fun getClubInfoData(context: Context, useCache: Boolean, clubId: String) {
        // prepare retrofit
        val policy = if (useCache) {
            LoadingPolicy.cachedOrRefresh()
        } else {
            LoadingPolicy.refreshOrFail()
        }
        val retrofit: Retrofit = HttpApiCallerFactory.entity(context, policy)

        // call services
        val clubApiCall = retrofit.create(ClubService::class.java)
            .getClub(clubId)
        val contactDataApiCall = retrofit.create(ClubContactDataService::class.java)
            .getClubContactData(clubId)
        val sportsApiCall = retrofit.create(ClubSportsService::class.java)
            .getClubSports(clubId)

        // Every step writes into this one instance, so each later step receives the object already
        // holding the earlier fields.
        var result = ClubInfoScreenData()
        // The requests run one after another: contact data starts only after the club step emits,
        // and sports only after contact. Because each step replaces its error with the current
        // data, one result is emitted even if all three fail, with every field null.
        val subscription = clubApiCall
            .map {
                result = result.apply {
                    clubData = it
                }
                result
            }
            .onErrorReturnItem(result)
            .flatMap { data ->
                return@flatMap contactDataApiCall
                    .map {
                        result = data.apply {
                            locationData = it
                        }
                        return@map result
                    }
                    .onErrorReturnItem(data)
            }
            .flatMap { data ->
                return@flatMap sportsApiCall
                    .map {
                        result = data.apply {
                            clubSportsData = it
                        }
                        return@map result
                    }
                    .onErrorReturnItem(data)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mutableClubInfoLiveData.value = it
                }, {
                    // Errors from the three requests are replaced upstream, so they never reach
                    // this handler.
                    _networkError.value = it
                }
            )
        // Each call adds another subscription to the composite.
        compositeDisposable.add(subscription)
    }
}
