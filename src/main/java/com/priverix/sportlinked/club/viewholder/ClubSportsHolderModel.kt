/*
 * Wraps one club sport as the model for a sport row.
 */
package com.priverix.sportlinked.club.viewholder

import com.priverix.sportlinked.club.logic.ClubSport

data class ClubSportsHolderModel(
    val clubSport: ClubSport
) : ClubInfoBaseHolderModel()
