/*
 * Builds one row model for a person in a task-assignment list. The constructor hands the attendee
 * to PersonViewModel and reads that attendee's task icons from the overview. It then maps the
 * attendee's match presence status to three resources: a presence drawable, a background circle
 * and a status string.
 */
package com.priverix.sportlinked.program.viewmodel

import com.priverix.sportlinked.R
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.person.viewmodel.PersonViewModel
import com.priverix.sportlinked.program.AssignPerson

class AssignPersonListModel(
    matchTeamTaskOverview: MatchTeamTaskOverview,
    val assignPerson: AssignPerson,
    isScrolling: Boolean
) : PersonViewModel(assignPerson.teamPersonAttendee, isScrolling) {
    var presentImageId: Int
    var presentBackgroundId: Int
    private var presentStatusTextId: Int
    private val taskIcons: ArrayList<String>

    /**
     * Returns the icons fetched once during construction as a read-only List view.
     */
    fun getTaskIconsList(): List<String> {
        return taskIcons
    }

    init {
        taskIcons = matchTeamTaskOverview.getTaskIcons(assignPerson.teamPersonAttendee)
        // Every branch assigns all three ids, so the non-null Int properties are initialised on
        // every path. The else branch covers any status other than PRESENT, RESERVE or ABSENT.
        when (assignPerson.teamPersonAttendee.matchPresenceState.status) {
            MatchPresenceStateEntity.Status.PRESENT -> {
                presentImageId = R.drawable.presence_present_light
                presentBackgroundId = R.drawable.circle_valid
                presentStatusTextId = R.string.match_presence_present
            }
            MatchPresenceStateEntity.Status.RESERVE -> {
                presentImageId = R.drawable.presence_reserve_light
                presentBackgroundId = R.drawable.circle_alert
                presentStatusTextId = R.string.match_presence_reserve
            }
            MatchPresenceStateEntity.Status.ABSENT -> {
                presentImageId = R.drawable.presence_absent_light
                presentBackgroundId = R.drawable.circle_invalid
                presentStatusTextId = R.string.match_presence_absent
            }
            else -> {
                presentImageId = R.drawable.presence_unknown_light
                presentBackgroundId = R.drawable.circle_grey
                presentStatusTextId = R.string.match_presence_empty
            }
        }
    }
}
