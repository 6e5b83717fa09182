/*
 * Popup item for a task shown with a single status. It carries the task's overview entry, icon,
 * title, state flags, remaining assignment count, parent screen title, presence status and a
 * string callback.
 */
package com.priverix.sportlinked.program.viewmodel

import android.graphics.Bitmap
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

data class SingleStatusTaskModel(
    val currentTaskInfo: MatchTeamTaskOverview.TaskInfo,
    val taskIcon: Bitmap,
    val taskTitleText: String,
    val isActive: Boolean,
    val isAbsentFlow: Boolean,
    val remainingAssignmentsCount: Int,
    val parentScreenTitle: String,
    val presenceStatus: String,
    val statusClickFunction: (String) -> Unit
) : MyTeamTasksPopupBaseModel
