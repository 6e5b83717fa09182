/*
 * Gson maps the JSON array under "Club" into this list of clubs; FacilityClubs extends it as the
 * response of FacilityClubsService.
 */
package com.priverix.sportlinked.facility.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FacilityClubsEntity implements Serializable {

    @SerializedName(value = "Club")
    @NonNull
    public List<Club> clubList;


    public FacilityClubsEntity(@NonNull List<Club> clubList) {
        this.clubList = clubList;
    }
}
