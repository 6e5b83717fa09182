/*
 * Person view model for a goal scorer that also keeps its TeamPerson in a mutable property.
 */
package com.priverix.sportlinked.match.viewmodel

import com.priverix.sportlinked.person.viewmodel.PersonViewModel
import com.priverix.sportlinked.team.logic.TeamPerson

class GoalScorerViewModel(teamPerson: TeamPerson, isScrolling: Boolean) : PersonViewModel(teamPerson, isScrolling) {
    var teamPerson: TeamPerson = teamPerson
}
