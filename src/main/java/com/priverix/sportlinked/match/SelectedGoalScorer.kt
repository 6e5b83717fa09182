/*
 * Sealed root for goal-scorer picks, which updateGoalScorer passes on to the add view holder.
 */
package com.priverix.sportlinked.match

import java.io.Serializable

sealed class SelectedGoalScorer : Serializable
