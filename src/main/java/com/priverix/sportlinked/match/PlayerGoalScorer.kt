/*
 * Goal-scorer pick naming one team person; as a data class, its equality compares that person.
 */
package com.priverix.sportlinked.match

import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import java.io.Serializable

data class PlayerGoalScorer(val person: MatchResultTeamPerson): SelectedGoalScorer(), Serializable
