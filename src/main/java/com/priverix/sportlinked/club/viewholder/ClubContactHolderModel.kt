/*
 * Pairs a club with its contact data for the contact section row.
 */
package com.priverix.sportlinked.club.viewholder

import com.priverix.sportlinked.club.logic.Club
import com.priverix.sportlinked.club.logic.ClubContactData

data class ClubContactHolderModel(
    val club: Club,
    val clubContactData: ClubContactData
) : ClubInfoBaseHolderModel()
