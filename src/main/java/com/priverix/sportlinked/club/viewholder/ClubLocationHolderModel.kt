/*
 * Wraps one facility as the model for a location row.
 */
package com.priverix.sportlinked.club.viewholder

import com.priverix.sportlinked.facility.logic.Facility

data class ClubLocationHolderModel(
    val facility: Facility
) : ClubInfoBaseHolderModel()
