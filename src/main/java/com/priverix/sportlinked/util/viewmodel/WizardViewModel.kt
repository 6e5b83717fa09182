/*
 * Tracks a wizard's current page index, starting at 0, and moves it forward or back by one.
 */
package com.priverix.sportlinked.util.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WizardViewModel : ViewModel() {
    private val currentPage = MutableLiveData(0)
    val currentPageIndex: LiveData<Int> = currentPage

    fun goToNextPage() {
        // The safe call leaves the page unchanged if the value is null.
        val nextPage = currentPage.value?.plus(1)
        nextPage?.let { currentPage.value = it }
    }

    fun goToPreviousPage() {
        val previousPage = currentPage.value?.minus(1)
        previousPage?.let { currentPage.value = it }
    }
}
