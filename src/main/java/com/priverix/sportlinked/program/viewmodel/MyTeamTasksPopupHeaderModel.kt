/*
 * Carries the image, title and subtitle shown at the top of a popup.
 */
package com.priverix.sportlinked.program.viewmodel

import android.graphics.Bitmap

data class MyTeamTasksPopupHeaderModel(
    val popupHeaderImage: Bitmap,
    val popupHeaderTitle: String,
    val popupHeaderSubTitle: String
)
