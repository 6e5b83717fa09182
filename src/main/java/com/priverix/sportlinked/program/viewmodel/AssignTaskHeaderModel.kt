/*
 * Holds the data for an assign-task header: a warning, optional ad zone and action label, and each
 * attendee paired with their status entries. It is Serializable, so every property type must
 * serialize too.
 */
package com.priverix.sportlinked.program.viewmodel

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import java.io.Serializable

data class AssignTaskHeaderModel(
        val teamTaskId: String,
        val adZone: String?,
        val warningMessageModel: WarningMessageModel,
        val titleTaskActionLabel: String?,
        val attendeeTaskStatusList: List<Pair<MatchTeamTaskOverview.TeamPersonAttendee, List<TaskStatusInfo>>>,
        val hasMultipleAllowedStatus: Boolean = false,
        val hasManageOverview: Boolean,
        val hasShareOption: Boolean
) : Serializable
