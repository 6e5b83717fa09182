/*
 * Transport record for one person in a match and team, pairing those ids with a transport state;
 * it only forwards its arguments to the entity constructor.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTransportEntity;

public class MatchTransport extends MatchTransportEntity {
    public MatchTransport(@NonNull String personId, @NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull MatchTransportState matchTransportState) {
        super(personId, publicMatchId, publicTeamId, matchTransportState);
    }
}
