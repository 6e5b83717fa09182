/*
 * Factory that always returns a MatchEventSelectPlayerInViewModel for its match id, whatever class
 * is requested, through an unchecked cast to T.
 */
package com.priverix.sportlinked.match.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class MatchEventSelectPlayerInViewModelFactory(private val publicMatchId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MatchEventSelectPlayerInViewModel(publicMatchId) as T
    }
}
