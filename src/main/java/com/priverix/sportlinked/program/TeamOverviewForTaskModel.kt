/*
 * Builds the display values for one match row in a team-task overview: day-of-month and weekday
 * strings, an opponent label tagged home or away, two icon flags, and a styled subtitle. All of
 * these are worked out once, at construction, from the match and the context. Later changes to
 * match are not reflected in them.
 */
package com.priverix.sportlinked.program

import android.content.Context
import android.text.SpannableStringBuilder

import com.priverix.sportlinked.R
import com.priverix.sportlinked.team.logic.TeamTaskOverviewForTask
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.SpannableStringBuilderUtil

data class TeamOverviewForTaskModel(
    private val context: Context,
    val match: TeamTaskOverviewForTask.Matches
) {
    val matchDate: String = DateUtil.createClientTimestampString(match.matchDateTime, "d")
    val matchDay: String = DateUtil.createClientTimestampString(match.matchDateTime, "E")
    val teamName: String

    /**
     * The two flags never both end up true: the warning icon is only considered when the current
     * user has no assignment.
     */
    var isCurrentUserTask = false;
    var showWarningIcon = false;
    var subTitle: SpannableStringBuilder

    init {
        // icon
        if (match.currentUserAssignments != null) {
            isCurrentUserTask = true
        } else if (match.remainingAssignments > 0){
            showWarningIcon = true
        }

        // team name
        val place = if (match.isHomeMatch) context.getString(R.string.home_label) else context.getString(R.string.away_label)
        teamName = match.opponentTeamName + " ($place)"

        // subtitle
        this.subTitle = SpannableStringBuilder()
        match.currentUserAssignments?.let {
            subTitle.append(SpannableStringBuilderUtil.getCurrentUserString(context, it))
        }

        match.otherUserAssignments?.let {
            if (subTitle.isNotEmpty()) {
                subTitle.append(", ")
            }
            subTitle.append(it)
        }

        if (match.remainingAssignments > 0) {
            if (subTitle.isNotEmpty()) {
                subTitle.append(". ")
            }
            val title = context.getString(R.string.team_task_remaining, match.remainingAssignments.toString())
            subTitle.append(SpannableStringBuilderUtil.getWarningString(context, title))
        }
    }
}
