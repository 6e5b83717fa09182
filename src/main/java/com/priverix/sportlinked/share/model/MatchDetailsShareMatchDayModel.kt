/*
 * Share model for a scheduled match that passes both teams to the base model and adds a start
 * time.
 */
package com.priverix.sportlinked.share.model

import android.content.Context
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.util.DateUtil

class MatchDetailsShareMatchDayModel(context: Context, programItemMatch: ProgramItemMatch) :
    MatchDetailsShareBaseModel(context, programItemMatch.match.homeTeam, programItemMatch.match.awayTeam) {

    var matchTime = ""

    init {
        // The HH:mm pattern gives a 24-hour time, such as 19:05.
        matchTime = DateUtil.createClientTimestampString(programItemMatch.timestamp, "HH:mm")
    }
}
