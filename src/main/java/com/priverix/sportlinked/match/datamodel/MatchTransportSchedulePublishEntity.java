/*
 * A request payload that pairs a team id with that team's transport proposal, serialized under the
 * annotated JSON keys. The constructor stores both references as given.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamMatchTransportProposal;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload to publish the match transport schedule proposal
 */
public class MatchTransportSchedulePublishEntity implements Serializable {

    @SerializedName("PublicTeamId") // The team ID
    public @NonNull
    String publicTeamId;
    @SerializedName("TeamMatchTransportProposal") // The team's transport proposal
    public @NonNull
    TeamMatchTransportProposal teamMatchTransportProposal;

    /**
     * Neither argument is checked for null at runtime; the NonNull annotations only guide lint.
     */
    public MatchTransportSchedulePublishEntity(
            @NonNull String publicTeamId,
            @NonNull TeamMatchTransportProposal teamMatchTransportProposal) {
        this.publicTeamId = publicTeamId;
        this.teamMatchTransportProposal = teamMatchTransportProposal;
    }
}
