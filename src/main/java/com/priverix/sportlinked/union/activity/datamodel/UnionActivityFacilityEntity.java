/*
 * Adds to Facility an optional sub-facility name that Gson reads from the SubFacilityName key.
 */
package com.priverix.sportlinked.union.activity.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.facility.logic.Facility;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnionActivityFacilityEntity extends Facility implements Serializable
{

    /**
     * Stays null unless it is assigned or read from JSON, because the constructor passes only the
     * id and name on to Facility.
     */
    @SerializedName("SubFacilityName")
    @Nullable
    public String subFacilityName;

    public UnionActivityFacilityEntity(@NonNull String facilityId, @NonNull String facilityName)
    {
        super(facilityId, facilityName);
    }
}
