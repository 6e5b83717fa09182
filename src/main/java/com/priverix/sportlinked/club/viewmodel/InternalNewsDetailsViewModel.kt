/*
 * Loads, creates and edits a single news item for either an association or the club given by
 * clubId, and publishes each outcome through separate LiveData streams. Every method builds an API
 * service with a loading policy, runs the request on the IO scheduler and delivers the result on
 * the main thread. Each subscription goes into the shared compositeDisposable, and every failure
 * lands in _networkError. Successful writes first clear the affected cached responses and
 * broadcast a home-screen refresh, and only then publish the returned item.
 */
package com.priverix.sportlinked.club.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.priverix.sportlinked.club.logic.ClubNewsItem
import com.priverix.sportlinked.club.service.ClubNewsItemService
import com.priverix.sportlinked.club.service.ClubNewsService
import com.priverix.sportlinked.home.HomeFragment
import com.priverix.sportlinked.networking.ConfigurationFactory
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.networking.LoadingPolicy
import com.priverix.sportlinked.news.logic.NewsItem
import com.priverix.sportlinked.union.news.logic.AssociationNewsItem
import com.priverix.sportlinked.union.news.service.AssociationNewsItemService
import com.priverix.sportlinked.user.homecontent.service.UserHomeContentService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * clubId is sent only by the club calls; the association methods ignore it, so one instance can
 * serve both kinds of item.
 */
class InternalNewsDetailsViewModel(val clubId: String): BaseViewModel() {
    /**
     * Both detail loaders write here, so if both are called, the response that arrives last wins.
     */
    private val initialNewsItemData = MutableLiveData<NewsItem>()
    val initialNewsItem: LiveData<NewsItem> = initialNewsItemData

    /**
     * Set only after an insert succeeds and its cache clearing and broadcast have run; both insert
     * methods share it.
     */
    private val insertedNewsItemData = MutableLiveData<NewsItem>()
    val insertedNewsItem: LiveData<NewsItem> = insertedNewsItemData

    /**
     * Shared by both update methods, and set only after a successful update.
     */
    private val updatedNewsItemData = MutableLiveData<NewsItem>()
    val updatedNewsItem: LiveData<NewsItem> = updatedNewsItemData

    /**
     * With useCache true the cachedOrRefresh policy is used, otherwise refreshOrStale. Unlike the
     * write methods, it does not toggle _isLoading.
     */
    fun getAssociationNewsItemDetails(context: Context, useCache: Boolean, publicNewsItemId: String) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, if (useCache) LoadingPolicy.cachedOrRefresh() else LoadingPolicy.refreshOrStale())
                .create(AssociationNewsItemService::class.java)
                .getAssociationNewsItem(publicNewsItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newsItem ->
                    initialNewsItemData.value = newsItem
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }

    /**
     * Same flow as the association loader, but the request is scoped by clubId as well as the item
     * id.
     */
    fun getClubNewsItemDetails(context: Context, useCache: Boolean, publicNewsItemId: String) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, if (useCache) LoadingPolicy.cachedOrRefresh() else LoadingPolicy.refreshOrStale())
                .create(ClubNewsItemService::class.java)
                .getClubNewsItem(clubId, publicNewsItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newsItem ->
                    initialNewsItemData.value = newsItem
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }

    /**
     * Writes use refreshOrFail. _isLoading goes true on subscribe and doFinally resets it after
     * success or error. postValue lets these callbacks run off the main thread.
     */
    fun insertAssociationNewsItem(context: Context, newAssociationNewsItem: AssociationNewsItem) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(AssociationNewsItemService::class.java)
                .insertAssociationNewsItem("insert", newAssociationNewsItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({ newsItem ->
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserHomeContentService::class.java)
                    // The cache is cleared before this broadcast, so a reload it triggers does not
                    // get the cached user home content from before the insert.
                    HomeFragment.sendBroadCastToRefreshHomeScreen(context)
                    insertedNewsItemData.value = newsItem
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }

    /**
     * Only the club news cache for this clubId is cleared here, not the user home content cache
     * that the association insert clears.
     */
    fun insertClubNewsItem(context: Context, newClubNewsItem: ClubNewsItem) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(ClubNewsItemService::class.java)
                .insertClubNewsItem(clubId, "insert", newClubNewsItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({ newsItem ->
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubNewsService::class.java, clubId)
                    HomeFragment.sendBroadCastToRefreshHomeScreen(context)
                    insertedNewsItemData.value = newsItem
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }

    /**
     * The target item is identified by the item's own publicNewsItemId, not by a separate
     * argument.
     */
    fun updateAssociationNewsItem(context: Context, updatedAssociationNewsItem: AssociationNewsItem) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(AssociationNewsItemService::class.java)
                .updateAssociationNewsItem(updatedAssociationNewsItem.publicNewsItemId, updatedAssociationNewsItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({ newsItem ->
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), AssociationNewsItemService::class.java)
                    HomeFragment.sendBroadCastToRefreshHomeScreen(context)
                    updatedNewsItemData.value = newsItem
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }

    /**
     * Both the ClubNewsService and ClubNewsItemService caches for clubId are cleared on success,
     * so list and single-item responses are fetched again.
     */
    fun updateClubNewsItem(context: Context, updatedClubNewsItem: ClubNewsItem) {
        compositeDisposable.add(
            HttpApiCallerFactory.entity(context, LoadingPolicy.refreshOrFail())
                .create(ClubNewsItemService::class.java)
                .updateClubNewsItem(clubId, updatedClubNewsItem.publicNewsItemId, updatedClubNewsItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribe({ newsItem ->
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubNewsService::class.java, clubId)
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubNewsItemService::class.java, clubId)
                    HomeFragment.sendBroadCastToRefreshHomeScreen(context)
                    updatedNewsItemData.value = newsItem
                }, { throwable ->
                    _networkError.value = throwable
                })
        )
    }
}
