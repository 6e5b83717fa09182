/*
 * Stores the clicked status on the matching team task in the fragment's list, using the same
 * lookup as the presence click handler.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

class PresenceTaskStatusSetter(private val fragment: MyTeamTasksPresencePopupFragment, private val taskInfo: MatchTeamTaskOverview.TaskInfo) : (String) -> Unit {
    override fun invoke(clickedStatus: String) {
        fragment.teamTasks.firstOrNull {
            it.teamTaskId == taskInfo.teamTaskId
        }?.status = clickedStatus
    }
}
