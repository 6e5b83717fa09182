/*
 * Gson maps the facility program response: a list under "ProgramItemMatchFacility" of program
 * matches, each carrying a sub-facility name. The list holds the logic subclass
 * FacilityProgram.ProgramItemMatchFacility, so the nested entity here serves only as its base,
 * adding a sub-facility name to ProgramItemMatch.
 */
package com.priverix.sportlinked.facility.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.logic.FacilityProgram;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FacilityProgramEntity implements Serializable {

    @SerializedName(value = "ProgramItemMatchFacility")
    @NonNull
    public List<FacilityProgram.ProgramItemMatchFacility> programItemMatchFacilityList;

    public FacilityProgramEntity(@NonNull List<FacilityProgram.ProgramItemMatchFacility> programItemMatchFacilityList) {
        this.programItemMatchFacilityList = programItemMatchFacilityList;
    }

    /**
     * Adds the sub-facility name, read from "SubFacilityName", that FacilityProgram groups and
     * filters by.
     */
    public static class ProgramItemMatchFacilityEntity extends ProgramItemMatch implements Serializable {

        @SerializedName("SubFacilityName")
        @NonNull
        public String subFacilityName;

        public ProgramItemMatchFacilityEntity(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull String subFacilityName) {
            super(timestamp, detailsKey, match);
            this.subFacilityName = subFacilityName;
        }
    }
}
