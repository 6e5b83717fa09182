/*
 * Builds the data for sharing one team task: its action label as the title and, for each allowed
 * status, an icon bitmap, the number of people with that status and its description.
 */
package com.priverix.sportlinked.share.model

import android.content.Context
import android.graphics.Bitmap
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.util.Util

data class MatchDetailsShareTransportModel(
    val context: Context,
    private val matchTeamTaskOverview: MatchTeamTaskOverview,
    val taskInfo: MatchTeamTaskOverview.TaskInfo
) {

    val transportTitle: String = taskInfo.taskActionLabel.orEmpty()
    /**
     * This throws a NullPointerException if the overview returns null for this task's allowed
     * statuses.
     */
    var statusTaskInfoList: List<StatusTaskInfo> = matchTeamTaskOverview.getAllowedStatusListWithIcon(taskInfo)!!.map {
        StatusTaskInfo(
            statusIcon = Util.getBitmapResourceByIcName(context, it.statusIcon?.lowercase(), "ic_clipboardcheck"),
            noOfPersonsWithStatus = matchTeamTaskOverview.getStatusCount(taskInfo.teamTaskId, it.status),
            statusDescription = it.statusDescription.orEmpty()
        )
    }

    class StatusTaskInfo(
        val statusIcon: Bitmap,
        val noOfPersonsWithStatus: Int,
        val statusDescription: String?
    )
}
