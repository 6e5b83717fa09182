package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTransportState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Matches transport and lifts of person
 */
public class MatchTransportEntity implements Serializable {

    /**
     * Identifies the person by personId, not a public person ID as the other entities do.
     */
    @SerializedName("PersonId") // ID of the person
    public @NonNull
    String personId;
    @SerializedName("PublicMatchId") // The ID of the match
    public @NonNull
    String publicMatchId;
    @SerializedName("PublicTeamId") // The team ID
    public @NonNull
    String publicTeamId;
    @SerializedName("MatchTransportState") // The transport state of the person
    public @NonNull
    MatchTransportState matchTransportState;

    /**
     * All four fields are required; the transport state is held as the logic type, not as
     * MatchTransportStateEntity.
     */
    public MatchTransportEntity(
            @NonNull String personId,
            @NonNull String publicMatchId,
            @NonNull String publicTeamId,
            @NonNull MatchTransportState matchTransportState
    ) {
        this.personId = personId;
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.matchTransportState = matchTransportState;
    }
}
