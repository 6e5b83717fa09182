/*
 * Share model for a match result that passes both teams to the base model and keeps all result
 * details public.
 */
package com.priverix.sportlinked.share.model

import android.content.Context
import com.priverix.sportlinked.match.logic.MatchResultDetails

class MatchDetailsShareMatchResultModel(
    context: Context,
    val matchResultDetails: MatchResultDetails
) : MatchDetailsShareBaseModel(context, matchResultDetails.homeTeam, matchResultDetails.awayTeam)
