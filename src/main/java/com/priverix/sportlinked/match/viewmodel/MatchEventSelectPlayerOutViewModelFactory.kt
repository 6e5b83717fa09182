/*
 * Builds MatchEventSelectPlayerOutViewModel with a fixed publicMatchId for whatever modelClass is
 * requested.
 */
package com.priverix.sportlinked.match.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MatchEventSelectPlayerOutViewModelFactory(private val publicMatchId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MatchEventSelectPlayerOutViewModel(publicMatchId = publicMatchId) as T
    }
}
