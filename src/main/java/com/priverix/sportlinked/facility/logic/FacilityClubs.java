/*
 * Logic-layer type of the clubs linked to one facility, returned by FacilityClubsService.
 */
package com.priverix.sportlinked.facility.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.facility.datamodel.FacilityClubsEntity;

import java.util.List;

public class FacilityClubs extends FacilityClubsEntity {

    public FacilityClubs(@NonNull List<Club> clubList) {
        super(clubList);
    }
}
