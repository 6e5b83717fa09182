/*
 * Creates a TeamFragmentViewModel around the stored team and returns it cast to the requested view
 * model type.
 */
package com.priverix.sportlinked.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.priverix.sportlinked.team.logic.Team

class TeamFragmentViewModelFactory(private val team: Team) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamFragmentViewModel(team) as T
    }
}
