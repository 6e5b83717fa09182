/*
 * Builds MatchResultFragmentViewModel for any requested modelClass; the unchecked cast holds only
 * when the caller asks for that class.
 */
package com.priverix.sportlinked.match.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Passes in the publicMatchId to the viewmodel.
class MatchResultFragmentViewModelFactory(private val publicMatchId: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MatchResultFragmentViewModel(this.publicMatchId) as T
    }
}
