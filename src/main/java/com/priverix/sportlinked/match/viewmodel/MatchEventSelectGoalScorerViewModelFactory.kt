/*
 * Factory that ignores the requested class and always builds a MatchEventSelectGoalScorerViewModel
 * for the given match id, cast unchecked to T.
 */
package com.priverix.sportlinked.match.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class MatchEventSelectGoalScorerViewModelFactory(private val publicMatchId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MatchEventSelectGoalScorerViewModel(publicMatchId) as T
    }
}
