/*
 * Immutable row data for a person in an assignment list, typed as an AssignTaskBaseModel so it can
 * share a list with other rows.
 */
package com.priverix.sportlinked.program

data class AssignPlayerTeamManagerModel(
        val personTitle: String,
        val personSubtitle: String,
        val isLocked: Boolean,
        val teamTaskId: String,
        val countedStatus: String
) : AssignTaskBaseModel
