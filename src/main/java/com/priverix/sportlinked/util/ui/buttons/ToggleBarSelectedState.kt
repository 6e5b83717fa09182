/*
 * Which toggle-bar side is selected, and whether its buttons accept clicks.
 */
package com.priverix.sportlinked.util.ui.buttons

enum class ToggleBarSelectedState {
    LEFT_SELECTED,
    RIGHT_SELECTED,
    DISABLED_LEFT_SELECTED,
    DISABLED_RIGHT_SELECTED
}
