/*
 * Immutable data for one multi-status task entry of MyTeamTasksPopupBaseModel: the task info, its
 * icon bitmap and title, the status entries, the remaining assignment count and an optional
 * status.
 */
package com.priverix.sportlinked.program.viewmodel

import android.graphics.Bitmap
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

data class MultiStatusTaskModel(
        val currentTaskInfo: MatchTeamTaskOverview.TaskInfo,
        val taskIcon: Bitmap,
        val taskTitleText: String,
        val statusInfoList: List<MyTeamTaskStatusInfo>,
        val remainingAssignmentsCount: Int,
        val status: String?) : MyTeamTasksPopupBaseModel
