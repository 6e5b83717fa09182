/*
 * Binds a task row with an icon, a title, a subtitle and up to three status toggle buttons.
 * fillWith sets the fixed parts and asks updateSubtitle for the text under the title. It then
 * pairs the present, reserve and absent buttons with the model's status list. A tap rebinds the
 * whole row from a copy of the model carrying the new status, then passes that status to the
 * entry's own click function, so the buttons update before the callback runs.
 */
package com.priverix.sportlinked.program.viewholder

import android.view.View
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.IncludeListItemMultiStatusTaskBinding
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.program.viewmodel.MultiStatusTaskModel
import com.priverix.sportlinked.program.viewmodel.MyTeamTaskStatusInfo
import com.priverix.sportlinked.util.SpannableStringBuilderUtil
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonStateSmall
import com.priverix.sportlinked.util.viewholder.ViewHolder

class MultiStatusTaskViewHolder(
    val binding: IncludeListItemMultiStatusTaskBinding,
) : ViewHolder<MultiStatusTaskModel>(binding.root) {

    /**
     * A status other than the default shows the description of the matching allowed status, or an
     * empty string if none matches. The default status shows a warning text instead: a count of 2
     * gives team_task_remaining with "2", and a count of 0 gives team_task_select.
     */
    fun updateSubtitle(
        remainingAssignmentsCount: Int,
        currentTaskInfo: MatchTeamTaskOverview.TaskInfo,
        status: String?,
    ) {
        var isDefaultStatus = currentTaskInfo.defaultAllowedStatus == status

        val taskTextSpannable =
            if (!isDefaultStatus) {
                val matchingTaskStatus = currentTaskInfo.allowedTaskStatusList.firstOrNull { it.status == status }
                SpannableStringBuilderUtil.getCurrentUserString(itemView.context, matchingTaskStatus?.statusDescription ?: "")
            } else {
                // Set message for remaining assignments
                val taskText =
                    if (remainingAssignmentsCount > 0) {
                        itemView.context.getString(R.string.team_task_remaining, remainingAssignmentsCount.toString())
                    } else {
                        itemView.context.getString(R.string.team_task_select)
                    }
                SpannableStringBuilderUtil.getWarningString(itemView.context, taskText)
            }

        binding.textSubtitle.run {
            text = taskTextSpannable
            visibility = if (taskTextSpannable.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun fillWith(model: MultiStatusTaskModel) {
        val containerStatus = binding.includeContainerPresenceStatus

        binding.containerTaskIcon.imageTaskIcon.setImageBitmap(model.taskIcon)
        binding.textTitle.text = model.taskTitleText

        updateSubtitle(model.remainingAssignmentsCount, model.currentTaskInfo, model.status)

        // Declared locally so it captures this model; rebinding with the copy makes the tapped
        // status the selected one.
        fun onStatusSelected(taskStatusInfo: MyTeamTaskStatusInfo) {
            fillWith(model.copy(status = taskStatusInfo.status))
            taskStatusInfo.statusClickFunction(taskStatusInfo.status)
        }

        // One toggle button per status choice
        listOf(
            containerStatus.toggleButtonPresent,
            containerStatus.toggleButtonReserve,
            containerStatus.toggleButtonAbsent,
        ).zip(model.statusInfoList).forEach { (toggleButton, taskStatusInfo) ->

            val isSelected = taskStatusInfo.status == model.status
            // zip stops at the shorter list, so statuses beyond three are dropped and a button
            // without a status keeps its earlier state. A locked entry disables its button, and
            // one that is both locked and selected shows SELECTED_DISABLED.
            toggleButton.setToggleButtonState(
                if (isSelected && taskStatusInfo.isTaskLocked) {
                    ToggleButtonStateSmall.SELECTED_DISABLED
                } else if (isSelected) {
                    ToggleButtonStateSmall.SELECTED
                } else if (taskStatusInfo.isTaskLocked) {
                    ToggleButtonStateSmall.UNSELECTED_DISABLED
                } else {
                    ToggleButtonStateSmall.UNSELECTED
                },
            )
            toggleButton.setToggleButtonImage(taskStatusInfo.statusIcon)
            toggleButton.setToggleButtonTextBadgeCount(taskStatusInfo.noOfPersonsWithStatus.toString())
            toggleButton.setOnClickListener { onStatusSelected(taskStatusInfo) }
            // Only an unselected, unlocked button reacts to taps, so tapping the current status
            // does nothing.
            toggleButton.isClickable = !taskStatusInfo.isTaskLocked && !isSelected
        }
    }
}
