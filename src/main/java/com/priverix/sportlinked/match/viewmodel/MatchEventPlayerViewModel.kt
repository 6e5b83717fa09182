/*
 * Open person view model that exposes its TeamPerson as a mutable property, which subclasses may
 * override with their own field.
 */
package com.priverix.sportlinked.match.viewmodel

import com.priverix.sportlinked.person.viewmodel.PersonViewModel
import com.priverix.sportlinked.team.logic.TeamPerson

open class MatchEventPlayerViewModel(teamPerson: TeamPerson, isScrolling: Boolean) : PersonViewModel(teamPerson, isScrolling) {
    open var teamPerson: TeamPerson = teamPerson
}
