/*
 * Bundles one displayable task status: icon, optional description, person count, lock flag and a
 * callback that takes a string.
 */
package com.priverix.sportlinked.program.viewmodel

import android.graphics.Bitmap

data class MyTeamTaskStatusInfo(
    val status: String,
    val statusIcon: Bitmap,
    val statusDescription: String?,
    val noOfPersonsWithStatus: Int,
    val isTaskLocked: Boolean,
    val statusClickFunction: (String) -> Unit
)
