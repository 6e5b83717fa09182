/*
 * Copies the clicked status unchanged onto the fragment's team task that has the matching
 * teamTaskId, and does nothing if no task matches.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

class PresenceTaskStatusClickHandler(val fragment: MyTeamTasksPresencePopupFragment, val taskInfo: MatchTeamTaskOverview.TaskInfo) : (String) -> Unit {
    override fun invoke(clickedStatus: String) {
        fragment.teamTasks.firstOrNull {
            it.teamTaskId == taskInfo.teamTaskId
        }?.status = clickedStatus
    }
}
