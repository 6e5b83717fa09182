/*
 * Invitation to a club tournament as read from JSON. The details key, the function description and
 * the tournament itself are required, while the name, team name, domain and person id are
 * optional.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubTournamentInvitationEntity implements Serializable {

    @NonNull
    @SerializedName("DetailsKey")
    public String detailsKey;

    @NonNull
    @SerializedName("FunctionDescription")
    public String functionDescription;

    @NonNull
    @SerializedName("ClubTournament")
    public ClubTournament clubTournament;

    @Nullable
    @SerializedName("Name")
    public String name;

    @Nullable
    @SerializedName("TeamName")
    public String teamName;

    @Nullable
    @SerializedName("Domain")
    public String domain;

    @Nullable
    @SerializedName("PersonId")
    public String personId;

    /**
     * Sets only the three required fields; the four optional ones stay null until they are
     * assigned afterwards or read from JSON.
     */
    public ClubTournamentInvitationEntity(@NonNull String detailsKey, @NonNull String functionDescription, @NonNull ClubTournament clubTournament) {
        this.detailsKey = detailsKey;
        this.functionDescription = functionDescription;
        this.clubTournament = clubTournament;
    }
}
