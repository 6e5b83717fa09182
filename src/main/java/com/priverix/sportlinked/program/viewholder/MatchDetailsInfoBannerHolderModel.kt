/*
 * Match-detail info row holding a url, a title and a value.
 */
package com.priverix.sportlinked.program.viewholder

data class MatchDetailsInfoBannerHolderModel(val url: String, val title: String, val value: String) : MatchDetailsInfoBaseHolderModel()
