/*
 * Serializable input for sharing team standings: the overlay and header titles, the selected pool
 * teams, the position to highlight and the analytics key.
 */
package com.priverix.sportlinked.share.model

import com.priverix.sportlinked.pool.logic.PoolStandingTeam
import com.priverix.sportlinked.util.ShareUtil
import java.io.Serializable

data class TeamStandingsShareInputModel(
    val shareOverlayTitle: String,
    val standingsHeaderTitle: String,
    val selectedPoolStandingTeamList: List<PoolStandingTeam>,
    val highlightedTeamPosition: Int,
    val shareAnalyticsKey: ShareUtil.AnalyticsKey
) : Serializable
