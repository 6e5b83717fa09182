/*
 * Enumerates three widget kinds: adding an event, editing a goal, and editing a substitution.
 */
package com.priverix.sportlinked.match

enum class MatchEventWidgetType {
    ADD_MATCH_EVENT,
    EDIT_GOAL_EVENT,
    EDIT_SUBSTITUTE_EVENT
}
