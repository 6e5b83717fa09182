/*
 * Holds a TeamTransportPlanner that may be null; callers must check before use.
 */
package com.priverix.sportlinked.team.logic

class OptionalTeamTransportPlanner(
    val teamTransportPlanner: TeamTransportPlanner?,
)
