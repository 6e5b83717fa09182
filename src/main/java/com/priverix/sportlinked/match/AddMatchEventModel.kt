/*
 * Carries the flags, team ids, logos, time choices and match periods a match-event view holder
 * needs to offer goal and substitution entry for one match.
 */
package com.priverix.sportlinked.match

import android.content.Context
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchPeriod
import kotlin.Unit

data class AddMatchEventModel(
    val isGoalEnabled: Boolean,
    val isSubstitutionEnabled: Boolean,
    val isHomeTeamEnabledForGoal: Boolean,
    val isAwayTeamEnabledForGoal: Boolean,
    val isHomeTeamSelectedForGoal: Boolean,
    val listTimeSelection: List<Int>,
    val isPartOfHomeTeam: Boolean,
    val isPartOfAwayTeam: Boolean,
    val publicMatchId: String,
    val homeTeamLogo: Image?,
    val awayTeamLogo: Image?,
    val loggedInPersonId: String?,
    val homeTeamPublicTeamId: String,
    val awayTeamPublicTeamId: String,
    val matchPeriodList: List<MatchPeriod>,
    val insertMatchEventFunction: (context: Context, matchClockTime: Int?, selectedScoreTeamId: String, matchEvent: MatchEvent) -> Unit
) : MatchEventViewHolderModel()
