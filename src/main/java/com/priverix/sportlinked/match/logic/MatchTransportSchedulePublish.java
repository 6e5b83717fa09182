/*
 * Wraps a public team id and a team match transport proposal, passing both straight to the
 * datamodel entity and adding no state or behaviour.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTransportSchedulePublishEntity;
import com.priverix.sportlinked.team.logic.TeamMatchTransportProposal;

public class MatchTransportSchedulePublish extends MatchTransportSchedulePublishEntity {

    /**
     * Both arguments are non-null; the constructor only forwards them.
     */
    public MatchTransportSchedulePublish(@NonNull String publicTeamId,
                                         @NonNull TeamMatchTransportProposal teamMatchTransportProposal) {

        super(publicTeamId, teamMatchTransportProposal);
    }
}
