/*
 * Maps offsets onto play periods by walking the list in order and adding up each play period's
 * playTime; periods not marked isPlayPeriod add no time. The object lets callers reach both
 * functions by name and treats a null list or null entries as absent.
 */
package com.priverix.sportlinked.match.logic

import com.priverix.sportlinked.match.datamodel.MatchPeriodEntity

fun List<MatchPeriodEntity>.getOffsetValidEndTime(): Int {
        var currentOffSet = 0 // for period 1, setOffSet 0
        this.forEach {
            if (it.isPlayPeriod) {
                currentOffSet += it.playTime.toInt()
            }
        }
        return currentOffSet
    }

fun List<MatchPeriodEntity>.getPeriodId(offSetTime: Int): Int {
    var currentOffSet = 0 // for period 1, setOffSet 0
    this.forEach {
        if (it.isPlayPeriod) {
            val playTime = it.playTime.toInt()
            val endOffSet = currentOffSet + playTime // end offset time for period
            // The lower bound is exclusive: with play periods of 45 and 45, offset 45 falls in the
            // first period, 46 in the second, and 0 or 91 gives -1.
            if (offSetTime > currentOffSet && offSetTime <= endOffSet) {
                return it.periodId.toInt()
            }
            currentOffSet = endOffSet
        }
    }
    return -1
}

/**
 * For callers that name the file: MatchPeriodExtension.getPeriodId(periodList, offset).
 */
object MatchPeriodExtension {
    fun getPeriodId(periodList: List<MatchPeriodEntity>, offSetTime: Int): Int = periodList.getPeriodId(offSetTime)

    fun getOffsetValidEndTime(periodList: List<MatchPeriodEntity?>?): Int = periodList.orEmpty().filterNotNull().getOffsetValidEndTime()
}
