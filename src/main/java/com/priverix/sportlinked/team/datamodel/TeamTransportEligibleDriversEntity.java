/*
 * Gson-mapped, serializable record pairing a team's public id with the team persons listed as
 * eligible drivers, read from the PublicTeamId and EligibleDrivers JSON keys; the constructor
 * fills both fields.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamTransportEligibleDriversEntity implements Serializable {

    @SerializedName("PublicTeamId")
    public @NonNull String publicTeamId;

    @SerializedName("EligibleDrivers")
    public @NonNull List<TeamPerson> eligibleDriversList;

    public TeamTransportEligibleDriversEntity(@NonNull String publicTeamId, @NonNull List<TeamPerson> eligibleDriversList) {
        this.publicTeamId = publicTeamId;
        this.eligibleDriversList = eligibleDriversList;
    }
}
