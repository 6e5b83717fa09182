/*
 * Logic-layer type of the facilities list, returned by FacilitiesService and held by the favorites
 * search fragment.
 */
package com.priverix.sportlinked.facility.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.datamodel.FacilitiesEntity;

import java.util.List;

public class Facilities extends FacilitiesEntity {

    public Facilities(@NonNull List<Facility> facilityList) {
        super(facilityList);
    }
}
