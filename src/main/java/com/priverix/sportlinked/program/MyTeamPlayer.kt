/*
 * Team list row holding one attendee from a match team task overview, as a player.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

data class MyTeamPlayer(
        val teamPearsonAttendeePlayer: MatchTeamTaskOverview.TeamPersonAttendee
) : MyTeamBase()
