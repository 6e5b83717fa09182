/*
 * Holds the header row for team task statistics: an icon, a title, the summary statistics and a
 * click callback.
 */
package com.priverix.sportlinked.user.viewmodel

import androidx.annotation.StringRes
import com.priverix.sportlinked.R
import com.priverix.sportlinked.team.logic.TeamTaskOverview

/**
 * The icon and title default to the user-check drawable and the executed-tasks string. The click
 * callback receives the title as a String.
 */
data class StatisticsHeaderModel(val headerIcon: Int = R.drawable.ic_usercheck,
                                 @StringRes val headerTitle: Int = R.string.my_team_tasks_executed,
                                 val listHeaderStatistics: List<TeamTaskOverview.HeaderStatistics>,
                                 val headerClickFunction: (headerTitle: String) -> Unit) : MyTeamTaskBaseHolderModel()
