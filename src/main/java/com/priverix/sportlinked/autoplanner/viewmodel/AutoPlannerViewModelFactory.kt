/*
 * Builds an AutoPlannerViewModel for the given team id and returns it for whatever modelClass is
 * requested, so it suits only that type.
 */
package com.priverix.sportlinked.autoplanner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AutoPlannerViewModelFactory(
    private val publicTeamId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T =
        AutoPlannerViewModel(publicTeamId) as T
}
