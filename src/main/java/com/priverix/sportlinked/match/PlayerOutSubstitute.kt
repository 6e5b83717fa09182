/*
 * Substitution pick for the outgoing player, as a serializable data class wrapping one team
 * person.
 */
package com.priverix.sportlinked.match

import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import java.io.Serializable

data class PlayerOutSubstitute(val person: MatchResultTeamPerson): SelectedSubstitutePlayer(), Serializable
