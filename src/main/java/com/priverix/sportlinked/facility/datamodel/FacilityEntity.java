/*
 * Gson maps one facility's JSON fields onto these public fields; the constructor sets only the id
 * and name, so address, city, zip code and phone number may stay null.
 */
package com.priverix.sportlinked.facility.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacilityEntity implements Serializable {

    @NonNull
    @SerializedName(value = "FacilityId")
    public String facilityId;
    @NonNull
    @SerializedName(value = "FacilityName")
    public String facilityName;
    /**
     * Facility.getNavigationQuery reads this together with city and zip code.
     */
    @SerializedName(value = "Address")
    @Nullable
    public String address;
    @SerializedName(value = "City")
    @Nullable
    public String city;
    @SerializedName(value = "ZipCode")
    @Nullable
    public String zipCode;
    @SerializedName(value = "PhoneNumber")
    @Nullable
    public String phoneNumber;

    public FacilityEntity(@NonNull String facilityId, @NonNull String facilityName) {
        this.facilityId = facilityId;
        this.facilityName = facilityName;
    }
}
