/*
 * Gson maps the JSON array under "Facility" into this list of Facility objects; its Facilities
 * subclass is the response type of FacilitiesService.
 */
package com.priverix.sportlinked.facility.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.logic.Facility;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FacilitiesEntity implements Serializable {

    @SerializedName(value = "Facility")
    @NonNull
    public List<Facility> facilityList;

    public FacilitiesEntity(@NonNull List<Facility> facilityList) {
        this.facilityList = facilityList;
    }
}
