package com.priverix.sportlinked.match

import java.io.Serializable

/**
 * Stateless singleton goal-scorer pick with no person attached, used where no scorer is named.
 */
object UnknownGoalScorer: SelectedGoalScorer(), Serializable
