/*
 * Match-detail info row with a club and three optional outfit texts.
 */
package com.priverix.sportlinked.program.viewholder

import com.priverix.sportlinked.club.logic.Club

data class MatchDetailsInfoClubColorsHolderModel(val club: Club, val shirt: String?, val shorts: String?, val stocking: String?) : MatchDetailsInfoBaseHolderModel()
