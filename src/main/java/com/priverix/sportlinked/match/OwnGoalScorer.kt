/*
 * Goal-scorer pick for an own goal, carrying an optional team logo image.
 */
package com.priverix.sportlinked.match

import com.priverix.sportlinked.image.logic.Image
import java.io.Serializable

data class OwnGoalScorer(val teamLogo: Image?): SelectedGoalScorer(), Serializable
