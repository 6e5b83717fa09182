/*
 * Holds three auto-planner preference counts, each defaulting to zero.
 */
package com.priverix.sportlinked.autoplanner.logic

data class AutoPlannerPreferencesData(
    val requiredCars: Int = 0,
    val numberOfAvailableDrivers: Int = 0,
    val numberOfAlwaysDrivers: Int = 0,
)
