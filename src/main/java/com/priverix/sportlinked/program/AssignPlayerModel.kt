/*
 * Data class of two strings, a lock flag, task id and counted status.
 */
package com.priverix.sportlinked.program

data class AssignPlayerModel(
    val personTitle: String,
    val personSubtitle: String,
    val isLocked: Boolean,
    val teamTaskId: String,
    val countedStatus: String,
): AssignTaskBaseModel
