/*
 * Builds the assembly-time row of a match share, resolving its title and subtitle once at
 * construction.
 */
package com.priverix.sportlinked.share.model

import android.content.Context
import com.priverix.sportlinked.R
import com.priverix.sportlinked.match.logic.MatchFacility
import com.priverix.sportlinked.util.DateUtil

data class MatchDetailsShareAssemblyTimeModel(
    private val context: Context,
    val matchFacility: MatchFacility,
    val issHome: Boolean
) {
    val assemblyTimeTitle: String = context.getString(R.string.match_details_teammanager_share_item_assemblytime_text)
    /**
     * Home matches use assemblyTime and others use departureTime. A null time gives the
     * no_assembly_time string.
     */
    var assemblyTimeSubTitle: String = (if(issHome) matchFacility.assemblyTime else matchFacility.departureTime)?.let {
        DateUtil.getFormattedTime(it)
    } ?: context.getString(R.string.no_assembly_time)
}
