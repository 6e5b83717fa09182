/*
 * Holds the state a goal-event editing row needs: the match and team ids, which side scored, the
 * event being edited, the minute and period choices, and callbacks that update or remove the
 * event.
 */
package com.priverix.sportlinked.match

import android.content.Context
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchPeriod
import java.io.Serializable

data class EditGoalEventModel (
    val publicMatchId: String,
    val isGoalForHomeTeam: Boolean,
    val isOwnTeamEvent: Boolean,
    val homeTeamPublicTeamId: String,
    val awayTeamPublicTeamId: String,
    var selectedGoalScorer: SelectedGoalScorer?,
    val ownGoalTeamLogo: Image?,
    val matchEvent: MatchEvent,
    val listTimeSelection: List<Int>,
    val matchPeriodList: List<MatchPeriod>,
    val duration: Int,
    val extraTime: Int?,
    val loggedInPersonId: String?,
    @Transient val updateMatchEventFunction: (Context, Int?, String, MatchEvent) -> Unit,
    @Transient val removeMatchEventFunction: (Context, Int?, String) -> Unit
) : MatchEventViewHolderModel(), Serializable
