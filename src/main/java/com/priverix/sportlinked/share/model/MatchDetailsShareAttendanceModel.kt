/*
 * Precomputes the attendance block of a match share: a title plus three slots for present, reserve
 * and absent, in that order. Each slot holds an icon, a count from the task overview and a label.
 * All values are read once at construction, so later changes to the overview are not reflected.
 */
package com.priverix.sportlinked.share.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.priverix.sportlinked.R
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview

data class MatchDetailsShareAttendanceModel(
    val context: Context,
    val matchTeamTaskOverview: MatchTeamTaskOverview
) {
    val attendanceTitle: String = context.getString(R.string.match_presence_title)
    /**
     * Nullable because ResourcesCompat.getDrawable may return null.
     */
    val attendanceStatusImage1: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_check, null)
    val attendanceStatusCount1: Int = matchTeamTaskOverview.countPresence(MatchPresenceStateEntity.Status.PRESENT)
    val attendanceStatusLabel1: String = context.getString(R.string.match_presence_present)
    val attendanceStatusImage2: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_twist, null)
    val attendanceStatusCount2: Int = matchTeamTaskOverview.countPresence(MatchPresenceStateEntity.Status.RESERVE)
    val attendanceStatusLabel2: String = context.getString(R.string.match_presence_reserve)
    val attendanceStatusImage3: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_cross, null)
    val attendanceStatusCount3: Int = matchTeamTaskOverview.countPresence(MatchPresenceStateEntity.Status.ABSENT)
    val attendanceStatusLabel3: String = context.getString(R.string.match_presence_absent)
}
