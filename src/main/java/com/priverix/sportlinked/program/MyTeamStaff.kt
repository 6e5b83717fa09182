/*
 * Team list row holding one attendee from a match team task overview, as staff.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

data class MyTeamStaff(
        val teamPearsonAttendeeStaff: MatchTeamTaskOverview.TeamPersonAttendee

) : MyTeamBase()
