/*
 * Match-detail info row showing a single key and its value.
 */
package com.priverix.sportlinked.program.viewholder

data class MatchDetailsInfoHolderModel(
        val key: String,
        val value: String
) : MatchDetailsInfoBaseHolderModel()
