/*
 * Provides the facility name and a multi-line address text for a match share.
 */
package com.priverix.sportlinked.share.model

import com.priverix.sportlinked.match.logic.MatchFacility

data class MatchDetailsShareFacilityModel(
    val matchFacility: MatchFacility
) {
    val facilityName: String = matchFacility.facilityName

    /**
     * The address comes first, then a new line with the zip code and city. Zip "1000" with city
     * "Town" gives "\n1000 Town", and city alone gives "\nTown".
     */
    val facilitySubTitle: String = matchFacility.address +
        (matchFacility.zipCode?.let { zipCode ->
            "\n" + zipCode + (matchFacility.city?.let { " $it" } ?: "")
        } ?: matchFacility.city?.let { "\n$it" } ?: "")
}
