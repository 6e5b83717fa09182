/*
 * Team list row holding one task's info from a match team task overview.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

data class MyTeamTask(
        val taskInfo: MatchTeamTaskOverview.TaskInfo

) : MyTeamBase()
