/*
 * Builds the match details view model around a given match for ViewModelProvider.
 */
package com.priverix.sportlinked.program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.priverix.sportlinked.program.logic.ProgramItemMatch

class MatchDetailsFragmentViewModelFactory(val match: ProgramItemMatch) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so the cast holds only when MatchDetailsFragmentViewModel is
        // requested.
        return MatchDetailsFragmentViewModel(match) as T
    }
}
