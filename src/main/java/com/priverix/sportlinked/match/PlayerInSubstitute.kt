/*
 * Substitution pick for the incoming player, as a serializable data class wrapping one team
 * person.
 */
package com.priverix.sportlinked.match

import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import java.io.Serializable

data class PlayerInSubstitute(val person: MatchResultTeamPerson): SelectedSubstitutePlayer(), Serializable
