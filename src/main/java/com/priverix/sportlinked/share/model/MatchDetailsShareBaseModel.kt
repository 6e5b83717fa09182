/*
 * A base for match share models that wraps both teams in TeamViewModel instances, built once from
 * the given context.
 */
package com.priverix.sportlinked.share.model

import android.content.Context
import com.priverix.sportlinked.team.logic.Team
import com.priverix.sportlinked.team.viewmodel.TeamViewModel

open class MatchDetailsShareBaseModel(
    context: Context,
    val homeTeam: Team,
    val awayTeam: Team
) {
    val homeTeamViewModel = TeamViewModel(homeTeam, context, false)
    val awayTeamViewModel = TeamViewModel(awayTeam, context, false)
}
