/*
 * Supplies clubId to InternalNewsDetailsViewModel, because a plain ViewModelProvider cannot pass
 * constructor arguments.
 */
package com.priverix.sportlinked.club.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InternalNewsDetailsViewModelFactory(private val clubId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return InternalNewsDetailsViewModel(clubId) as T
    }
}
