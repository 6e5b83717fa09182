/*
 * Row model that wraps one TeamTaskOverview.TaskInfo as a MyTeamTaskBaseHolderModel subtype.
 */
package com.priverix.sportlinked.user.viewmodel

import com.priverix.sportlinked.team.logic.TeamTaskOverview

data class MyTeamTaskOverviewModel(val taskInfo: TeamTaskOverview.TaskInfo) : MyTeamTaskBaseHolderModel()
