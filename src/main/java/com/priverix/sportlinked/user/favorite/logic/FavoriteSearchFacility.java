/*
 * Logic-layer facility search result with no added state. The constructor forwards the facility
 * list unchanged to FavoriteSearchFacilityEntity.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteSearchFacilityEntity;

import java.util.List;

public class FavoriteSearchFacility extends FavoriteSearchFacilityEntity {
    public FavoriteSearchFacility(@NonNull List<Facility> facilityList) {
        super(facilityList);
    }
}
