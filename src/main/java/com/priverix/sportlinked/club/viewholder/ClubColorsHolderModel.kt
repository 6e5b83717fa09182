/*
 * Holds the three optional outfit texts for the club colours row.
 */
package com.priverix.sportlinked.club.viewholder

data class ClubColorsHolderModel(
    val shirt: String?,
    val shorts: String?,
    val stocking: String?
) : ClubInfoBaseHolderModel()
