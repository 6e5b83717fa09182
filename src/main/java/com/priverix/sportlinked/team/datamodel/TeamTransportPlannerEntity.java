/*
 * Gson-mapped, serializable input for team transport planning: a team id, the persons who always
 * drive, those available to drive, and two optional settings, a car count and a flag about
 * algorithm-assigned entries.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamTransportPlannerEntity implements Serializable {

    @SerializedName("PublicTeamId")
    public @NonNull String publicTeamId;

    @SerializedName("CarsNeeded")
        public @Nullable Integer carsNeeded;

    /**
     * This JSON key starts lowercase, unlike the others, and must match the payload exactly for
     * Gson to fill the field.
     */
    @SerializedName("removeAssignedByAlgorithm")
    public @Nullable Boolean removeAssignedByAlgorithm;

    @SerializedName("TeamPersonsAlwaysDriving")
    public @NonNull List<TeamPerson> teamPersonsAlwaysDrivingList;

    @SerializedName("TeamPersonsAvailableToDrive")
    public @NonNull List<TeamPerson> teamPersonsAvailableToDriveList;

    /**
     * Only the three required fields are set here; carsNeeded and removeAssignedByAlgorithm stay
     * null unless assigned afterwards.
     */
    public TeamTransportPlannerEntity(@NonNull String publicTeamId,
                                      @NonNull List<TeamPerson> teamPersonsAlwaysDrivingList,
                                      @NonNull List<TeamPerson> teamPersonsAvailableToDriveList) {
        this.publicTeamId = publicTeamId;
        this.teamPersonsAlwaysDrivingList = teamPersonsAlwaysDrivingList;
        this.teamPersonsAvailableToDriveList = teamPersonsAvailableToDriveList;
    }
}
