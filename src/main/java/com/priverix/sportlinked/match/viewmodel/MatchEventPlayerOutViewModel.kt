/*
 * Subclass that overrides teamPerson with its own mutable field, set from the constructor
 * argument.
 */
package com.priverix.sportlinked.match.viewmodel

import com.priverix.sportlinked.team.logic.TeamPerson

class MatchEventPlayerOutViewModel(teamPerson: TeamPerson, isScrolling: Boolean) : MatchEventPlayerViewModel(teamPerson, isScrolling) {
    override var teamPerson: TeamPerson = teamPerson
}
