/*
 * Splits a match event's offset into a regular-time string and an extra-time string, treating half
 * of duration and half of extraTime as period lengths. The split is made only when Config.isKNVB()
 * is true; otherwise a positive offset fills the first string and the second stays empty.
 */
@file:JvmName("MatchEventExtension")

package com.priverix.sportlinked.match.logic

import com.priverix.sportlinked.constants.Config

fun MatchEvent.getOffsetTimeAndExtraTime(duration: Int, extraTime: Int?): Pair<String, String> {
    val durationIn = (duration / 2)
    val extraDurationIn = if (extraTime != null) ((extraTime / 2)) else 0

    val offsetTime = this.offsetTimeAsInt()
    val extraOffset = when (Config.isKNVB()) {
        true -> {
            when (this.periodId) {
                17, 16 -> (offsetTime - extraDurationIn - extraDurationIn - durationIn - durationIn)
                15 -> (offsetTime - extraDurationIn - durationIn - durationIn)
                13 -> (offsetTime - durationIn - durationIn)
                11 -> (offsetTime - durationIn)
                else -> return "" to ""
            }
        }
        false -> -1
    }
    val offsetTimeString = when {
        // Example: duration 90, periodId 11, offset 50 gives extraOffset 5, so the pair is "45"
        // and "5".
        extraOffset > 0 -> (offsetTime - extraOffset).toString()
        offsetTime > 0 -> offsetTime.toString()
        else -> ""
    }

    return offsetTimeString to
            """${ if (extraOffset > 0)  extraOffset.toString() else ""}"""
}
