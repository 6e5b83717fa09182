/*
 * Holds one match in the shape Gson reads from JSON, with each field bound to the key in its
 * @SerializedName. Java serialization of an instance also writes the Pool and the two Team objects
 * it references, and those objects must be serializable themselves.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("ExternalMatchId")
    @NonNull
    public Integer externalMatchId;

    @SerializedName("MatchDateTime")
    @NonNull
    public String matchDateTime;

    @SerializedName("Pool")
    @Nullable
    public Pool pool;

    @SerializedName("Status")
    @NonNull
    public String status;

    @SerializedName("DisciplineStatus")
    @Nullable
    public String disciplineStatus;

    @SerializedName("Location")
    @Nullable
    public String location;

    @SerializedName("HomeTeam")
    @NonNull
    public Team homeTeam;

    @SerializedName("AwayTeam")
    @NonNull
    public Team awayTeam;

    public MatchEntity(@NonNull String publicMatchId, @NonNull Integer externalMatchId, @NonNull String matchDateTime, @NonNull String status, @NonNull Team homeTeam, @NonNull Team awayTeam) {

        this.publicMatchId = publicMatchId;
        this.externalMatchId = externalMatchId;
        this.matchDateTime = matchDateTime;
        this.status = status;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }
}
