/*
 * Serializable Gson shape carrying a list of facilities under the JSON key Facility. The
 * constructor keeps the given list reference rather than a copy.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.logic.Facility;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteSearchFacilityEntity implements Serializable {

    @SerializedName("Facility")
    @NonNull
    public List<Facility> facilityList;

    public FavoriteSearchFacilityEntity(@NonNull List<Facility> facilityList) {
        super();
        this.facilityList = facilityList;
    }
}
