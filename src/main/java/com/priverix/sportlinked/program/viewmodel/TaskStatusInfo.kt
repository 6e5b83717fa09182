/*
 * Bundles one task status for display: icon, optional description, selection, person count, lock
 * flag and click callback.
 */
package com.priverix.sportlinked.program.viewmodel

import android.graphics.Bitmap

data class TaskStatusInfo(
    val status: String,
    val statusIcon: Bitmap,
    val statusDescription: String?,
    val isSelected: Boolean,
    val noOfPersonsWithStatus: Int,
    val isTaskLocked: Boolean,
    val statusClickFunction: (String, String) -> Unit
)
