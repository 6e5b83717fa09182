/*
 * Supplies TeamOverviewForTaskViewModel with its two ids through ViewModelProvider; create builds
 * that view model whatever modelClass is requested and casts it unchecked to T.
 */
package com.priverix.sportlinked.program.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TeamOverviewForTaskViewModelFactory(
    private val publicTeamId: String,
    private val teamTaskId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TeamOverviewForTaskViewModel(
            publicTeamId,
            teamTaskId
        ) as T
}
