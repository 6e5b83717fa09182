/*
 * Holds one person's team task statistics, plus a combined list of task statistics, as a row
 * model.
 */
package com.priverix.sportlinked.user.viewmodel

import com.priverix.sportlinked.team.logic.TeamTaskOverview

data class StatisticsPersonModel(val personStatistics: TeamTaskOverview.TeamPersonTaskStatistics,
                                 val combinedStatisticList: List<TeamTaskOverview.TeamPersonTaskStatistics.TeamTaskStatistic>) : MyTeamTaskBaseHolderModel()
