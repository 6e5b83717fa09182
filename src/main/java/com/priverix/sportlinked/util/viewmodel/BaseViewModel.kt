/*
 * Shared base for view models. It keeps Rx subscriptions that are disposed when the model is
 * cleared. It also offers one-shot loading, pull-to-refresh and error events, each read through a
 * LiveData view.
 */
package com.priverix.sportlinked.util.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    val _isLoading = SingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    val _networkError = SingleLiveEvent<Throwable>()
    val networkError: LiveData<Throwable> = _networkError

    val _isPullToRefreshLoading = SingleLiveEvent<Boolean>()
    val isPullToRefreshLoading: LiveData<Boolean> = _isPullToRefreshLoading

    override fun onCleared() {
        // clear() disposes every added subscription but leaves the container usable.
        compositeDisposable.clear()
    }
}
