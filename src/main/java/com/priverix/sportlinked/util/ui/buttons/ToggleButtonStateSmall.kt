/*
 * Lists the visual states the compact toggle control can take.
 */
package com.priverix.sportlinked.util.ui.buttons

enum class ToggleButtonStateSmall {
    UNSELECTED, UNSELECTED_DISABLED, SELECTED, SELECTED_DISABLED, CUSTOM
}
