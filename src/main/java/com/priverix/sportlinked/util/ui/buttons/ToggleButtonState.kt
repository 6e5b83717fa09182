/*
 * Lists the visual states the larger toggle control can take.
 */
package com.priverix.sportlinked.util.ui.buttons

enum class ToggleButtonState {
    UNSELECTED, UNSELECTED_DISABLED, SELECTED, SELECTED_DISABLED, CUSTOM
}
