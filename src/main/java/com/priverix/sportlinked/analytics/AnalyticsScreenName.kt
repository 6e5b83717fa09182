/*
 * Maps a fragment to a fixed analytics screen label, so callers can tag screen events without
 * knowing the fragment classes. The companion lookup is static so Java callers can use it.
 */
package com.priverix.sportlinked.analytics

import androidx.fragment.app.Fragment
import com.priverix.sportlinked.home.HomeFragment
import com.priverix.sportlinked.team.TeamPoolAssignmentsFragment
import com.priverix.sportlinked.team.TeamProgramFragment
import com.priverix.sportlinked.team.TeamResultsFragment
import com.priverix.sportlinked.team.TeamStandingsFragment
import kotlin.jvm.JvmStatic

enum class AnalyticsScreenName {
    HOME,
    TEAM_PROGRAM,
    TEAM_RESULTS,
    TEAM_STANDINGS,
    TEAM_POOLS,
    UNKNOWN
    ;

    companion object{
        @JvmStatic
        fun getScreenName(fragment: Fragment): AnalyticsScreenName {
            // Checks the runtime type in order, so a subclass of a listed fragment matches that
            // entry. Any other fragment yields UNKNOWN.
            return when (fragment) {
                is HomeFragment -> HOME
                is TeamProgramFragment -> TEAM_PROGRAM
                is TeamResultsFragment -> TEAM_RESULTS
                is TeamStandingsFragment -> TEAM_STANDINGS
                is TeamPoolAssignmentsFragment -> TEAM_POOLS
                else -> UNKNOWN
            }
        }
    }
}
