/*
 * Updates the status of the team task in the fragment's list whose teamTaskId matches this
 * handler's TaskInfo, based on the clicked status string.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

class AbsentTaskStatusClickHandler(private val taskInfo: MatchTeamTaskOverview.TaskInfo, private val fragment: MyTeamTasksAbsentPopupFragment, private val status: MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus?) : (String) -> Unit {

    override fun invoke(clickedStatus: String) {
        // In multi-status mode the click string acts as a flag rather than a status value, and an
        // unmatched task id ends the call without changes.
        if (taskInfo.isMultiStatusAllowed) {
            val allTasks = fragment.teamTasks
            val teamTask = allTasks.firstOrNull {
                it.teamTaskId == taskInfo.teamTaskId
            } ?: return
            // "TRUE" selects the allowed status, anything else clears it
            val newStatus = if (clickedStatus == "TRUE") {
                status?.status
            } else {
                null
            }
            // A null allowed status also stores null; for example, "TRUE" with status null clears
            // the task's status just as "FALSE" would.
            teamTask.status = newStatus
        } else {
            val allTasks = fragment.teamTasks
            val task = allTasks.firstOrNull {
                it.teamTaskId == taskInfo.teamTaskId
            }
            // In single-status mode the clicked string is stored unchanged, and an unmatched id is
            // skipped.
            task?.status = clickedStatus
        }
    }
}
