/*
 * Holds an optional warning icon together with the warning text to display.
 */
package com.priverix.sportlinked.program.viewmodel

import android.graphics.drawable.Drawable

data class WarningMessageModel(
    val warningIcon: Drawable?,
    val warningMessage: String)
