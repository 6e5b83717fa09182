/*
 * Fills the header of the assign-task screen from an AssignTaskHeaderModel: an optional ad, a
 * warning message with icon, an action label and per-attendee status toggles. When multiple
 * statuses are allowed, one attendee gets full-size toggle buttons created in code in a single
 * row. Several attendees each get an inflated row with photo, name, selected status and three
 * small toggle buttons. The only state kept between binds is the ad view holder. Every toggle
 * click passes the attendee's person id and the status to the callback stored on its
 * TaskStatusInfo.
 */
package com.priverix.sportlinked.program.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.priverix.sportlinked.R
import com.priverix.sportlinked.ad.AdvertisingContext
import com.priverix.sportlinked.ad.viewholder.AdViewHolder
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TeamPersonAttendee
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel
import com.priverix.sportlinked.program.viewmodel.AssignTaskHeaderModel
import com.priverix.sportlinked.program.viewmodel.TaskStatusInfo
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponent
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponentSmall
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonState
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonStateSmall
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.viewholder.HeaderViewHolder

/**
 * Wraps an existing HeaderViewHolder instead of being a list view holder itself; all child views
 * are looked up by id again on each bind.
 */
class AssignTaskHeaderViewHolder(private val headerViewHolder: HeaderViewHolder) {

    /**
     * Stays null until a model with an ad zone is bound, and also if AdViewHolder.create returns
     * null.
     */
    private var adViewHolder: AdViewHolder? = null

    fun fillWith(model: AssignTaskHeaderModel) {
        val adContainer = headerViewHolder.itemView.findViewById<LinearLayout>(R.id.container_ad)
        val multiMemberContainer = headerViewHolder.itemView.findViewById<LinearLayout>(R.id.container_task_header)
        val lockMessageContainer = headerViewHolder.itemView.findViewById<View>(R.id.include_lock_message)
        val lockMessageContainerImage  = lockMessageContainer.findViewById<ImageView>(R.id.image_lock)
        val lockMessageContainerText  = lockMessageContainer.findViewById<TextView>(R.id.text_message)
        val titleTaskActionLabel =
            headerViewHolder.itemView.findViewById<TextView>(R.id.text_task_action_label)
        val singleMemberContainer = headerViewHolder.itemView.findViewById<LinearLayout>(R.id.container_single_person_status)
        val multipleMemberContainer = headerViewHolder.itemView.findViewById<LinearLayout>(R.id.container_multiple_person_status)

        // The != true check covers both a missing holder and one whose ad has not loaded. Each
        // bind therefore retries, creating a new AdViewHolder on the same container, until an ad
        // has loaded; after that the ad is left alone.
        if (adViewHolder?.hasLoadedAd != true) {
            model.adZone?.let { adZone ->
                val marginValue = 16
                // Full width, content height, weight 1 and a 16-pixel bottom margin for the ad
                // container.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                layoutParams.bottomMargin = marginValue
                adContainer.layoutParams = layoutParams

                adViewHolder =
                    AdViewHolder.create(adContainer).apply {
                        // The safe call is needed because create can return null; in that case
                        // nothing is filled and the next bind tries again.
                        this?.fillWith(AdvertisingContext.adForZone(adZone))
                    }
            }

        }

        model.warningMessageModel.let { warningMessageModel ->
            lockMessageContainer.isVisible = !warningMessageModel.warningMessage.isNullOrEmpty()
            lockMessageContainerImage.setImageDrawable(warningMessageModel.warningIcon)
            lockMessageContainerText.text = warningMessageModel.warningMessage

        }

        // When multiple statuses are not allowed, the status containers below are not touched at
        // all on this bind.
        multiMemberContainer.isVisible = model.hasMultipleAllowedStatus
        val titleTaskActionLabelModel = model.titleTaskActionLabel
        titleTaskActionLabel.isVisible = !titleTaskActionLabelModel.isNullOrEmpty()
        titleTaskActionLabel.text = model.titleTaskActionLabel

        if (model.hasMultipleAllowedStatus) {
            // Exactly one attendee takes the large-button path. Any other size, including zero,
            // takes the multi-row path; an empty list leaves that container visible but with no
            // rows.
            if (model.attendeeTaskStatusList.size == 1) {
                // The buttons are rebuilt from scratch on every bind, so the old ones are removed
                // first to avoid duplicates.
                singleMemberContainer.removeAllViews()
                singleMemberContainer.visibility = View.VISIBLE

                val teamPersonAttendee = model.attendeeTaskStatusList.first().first

                model.attendeeTaskStatusList.first().second.forEach { taskStatusInfo ->
                    val toggleButton = ToggleButtonComponent(headerViewHolder.itemView.context)
                    // Buttons created in code have no id, so each gets a unique generated one.
                    toggleButton.id = View.generateViewId()
                    val layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                    toggleButton.layoutParams = layoutParams

                    // A locked task disables the button whether or not it is selected; selection
                    // only picks between the selected and unselected variants.
                    val toggleButtonState = when {
                        taskStatusInfo.isSelected && taskStatusInfo.isTaskLocked ->
                            ToggleButtonState.SELECTED_DISABLED

                        taskStatusInfo.isSelected ->
                            ToggleButtonState.SELECTED

                        taskStatusInfo.isTaskLocked ->
                            ToggleButtonState.UNSELECTED_DISABLED

                        else ->
                            ToggleButtonState.UNSELECTED
                    }
                    toggleButton.setToggleButtonState(toggleButtonState)
                    toggleButton.setToggleButtonImage(taskStatusInfo.statusIcon)
                    toggleButton.setToggleButtonText(taskStatusInfo.statusDescription)
                    toggleButton.setToggleButtonTextBadgeCount(taskStatusInfo.noOfPersonsWithStatus.toString())
                    toggleButton.setOnClickListener {
                        invokeAttendeeStatusClick(taskStatusInfo, teamPersonAttendee, it)
                    }
                    // This is set after setOnClickListener, which makes a view clickable. The end
                    // result is that locked statuses and the already selected status ignore taps.
                    toggleButton.isClickable = !taskStatusInfo.isTaskLocked && !taskStatusInfo.isSelected
                    singleMemberContainer.addView(toggleButton)
                }
            } else {
                multipleMemberContainer.removeAllViews()
                multipleMemberContainer.visibility = View.VISIBLE

                model.attendeeTaskStatusList.forEach { (teamPersonAttendee, taskStatusList) ->

                    val view = LayoutInflater.from(headerViewHolder.itemView.context)
                        .inflate(R.layout.match_details_my_team_multiple_person_status, multipleMemberContainer, false)
                    // Only the attendee's photo is passed to the image view model here.
                    ImageViewHolder(view.findViewById(R.id.image)).fillWith(PersonImageViewModel(null, teamPersonAttendee.photo, false))

                    val individualContainer = view.findViewById<TextView>(R.id.text_name)
                    individualContainer.text = teamPersonAttendee.getFullName(false)

                    // Uses the description of the first selected status; if none is selected, the
                    // subtitle is hidden.
                    val selectedTaskStatusDescription = taskStatusList.firstOrNull { it.isSelected }?.statusDescription
                    val selectedTaskStatusDescriptionText = if (selectedTaskStatusDescription == null) "" else selectedTaskStatusDescription
                    val selectedTaskStatusDescriptionTextView = view.findViewById<TextView>(R.id.text_subtitle)
                    selectedTaskStatusDescriptionTextView.text = selectedTaskStatusDescriptionText
                    selectedTaskStatusDescriptionTextView.visibility =
                        if (selectedTaskStatusDescriptionText.isEmpty()) View.GONE else View.VISIBLE

                    val individualToggleButtonContainer = view.findViewById<View>(R.id.include_container_presence_status)
                    // These three small buttons are fixed by id in the order present, reserve,
                    // absent.
                    val toggleButtons = listOf(
                        individualToggleButtonContainer.findViewById<ToggleButtonComponentSmall>(R.id.toggle_button_present),
                        individualToggleButtonContainer.findViewById<ToggleButtonComponentSmall>(R.id.toggle_button_reserve),
                        individualToggleButtonContainer.findViewById<ToggleButtonComponentSmall>(R.id.toggle_button_absent)
                    )

                    // zip pairs buttons and statuses by position, so taskStatusList must be
                    // ordered present, reserve, absent. Statuses beyond the third are dropped.
                    // With fewer than three, the remaining buttons keep their inflated defaults
                    // and have no click listener.
                    toggleButtons.zip(taskStatusList).forEach { (toggleButton, taskStatusInfo) ->
                    val toggleButtonState = when {
                        taskStatusInfo.isSelected && taskStatusInfo.isTaskLocked ->
                            ToggleButtonStateSmall.SELECTED_DISABLED

                        taskStatusInfo.isSelected ->
                            ToggleButtonStateSmall.SELECTED

                        taskStatusInfo.isTaskLocked ->
                            ToggleButtonStateSmall.UNSELECTED_DISABLED

                        else ->
                            ToggleButtonStateSmall.UNSELECTED
                    }
                    toggleButton.setToggleButtonState(toggleButtonState)
                    toggleButton.setToggleButtonImage(taskStatusInfo.statusIcon)
                    toggleButton.setToggleButtonTextBadgeCount(taskStatusInfo.noOfPersonsWithStatus.toString())
                    toggleButton.setOnClickListener {
                        invokeStatusClick(taskStatusInfo, teamPersonAttendee, it)
                    }
                    // Placed after the listener for the same reason as in the single-attendee
                    // path.
                    toggleButton.isClickable = !taskStatusInfo.isTaskLocked && !taskStatusInfo.isSelected
                }

                multipleMemberContainer.addView(view)
                val inflater2 = LayoutInflater.from(headerViewHolder.itemView.context)
                // The separator is inflated against the row only for its layout params
                // (attachToRoot is false), then added to the outer container. Every row, including
                // the last, is followed by one.
                val separator = inflater2.inflate(R.layout.separator, view as ViewGroup, false)
                multipleMemberContainer.addView(separator)

                }

            }

        }

    }

    /**
     * This function is used when there is more than one item in model.attendeeTaskStatusList,
     * as in there are multiple members present.
     */
    private fun invokeStatusClick(
        taskStatusInfo: TaskStatusInfo,
        personAttendee: TeamPersonAttendee,
        it: View?
    ) {
        // The clicked view is not used; only the attendee's person id and this button's status
        // reach the callback.
        taskStatusInfo.statusClickFunction
            .invoke(personAttendee.personId, taskStatusInfo.status)
    }

    /**
     * This function is used when there is only one item in model.attendeeTaskStatusList,
     * as in there is only one person.
     */
    private fun invokeAttendeeStatusClick(
        taskStatusInfo: TaskStatusInfo,
        attendee: TeamPersonAttendee,
        view: View?
    ) {
        // Makes the same callback call as invokeStatusClick; the two differ only in which path
        // calls them.
        taskStatusInfo.statusClickFunction
            .invoke(attendee.personId, taskStatusInfo.status)
    }

}
