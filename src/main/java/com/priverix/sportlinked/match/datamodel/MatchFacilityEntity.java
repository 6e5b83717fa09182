/*
 * Extends Facility with match-day details, all optional strings: extra links, a sub-facility name,
 * dressing rooms for home, away and officials, and assembly and departure times.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.facility.logic.Facility;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchFacilityEntity extends Facility implements Serializable {

    @SerializedName("ClubInformationUrl")
    @Nullable
    public String clubInformationUrl;

    @SerializedName("SubFacilityName")
    @Nullable
    public String subFacilityName;

    @SerializedName("CoronaUrl")
    @Nullable
    public String coronaUrl;

    @SerializedName("AwayDressingRoom")
    @Nullable
    public String awayDressingRoom;

    @SerializedName("HomeDressingRoom")
    @Nullable
    public String homeDressingRoom;

    @SerializedName("OfficialDressingRoom")
    @Nullable
    public String officialDressingRoom;

    @SerializedName("AssemblyTime")
    @Nullable
    public String assemblyTime;

    @SerializedName("DepartureTime")
    @Nullable
    public String departureTime;

    /**
     * Passes the two required identifiers to Facility. Every field added here starts null; Gson
     * fills it from the matching key or leaves it null when the key is absent.
     */
    public MatchFacilityEntity(@NonNull String facilityId, @NonNull String facilityName) {
        super(facilityId, facilityName);
    }
}
