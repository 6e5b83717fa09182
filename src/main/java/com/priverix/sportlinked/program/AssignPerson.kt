/*
 * Holds a team person attendee together with its season total count.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

class AssignPerson(
     @JvmField val teamPersonAttendee : MatchTeamTaskOverview.TeamPersonAttendee,
     val seasonTotalCount: Int
)
