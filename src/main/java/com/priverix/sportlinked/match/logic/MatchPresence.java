/*
 * Logic-layer record of one person's presence state for a team in a match; the constructor passes
 * all four values to the entity unchanged.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchPresenceEntity;

public class MatchPresence extends MatchPresenceEntity {
    public MatchPresence(
			@NonNull String publicMatchId,
			@NonNull String publicTeamId,
			@NonNull String personId,
			@NonNull MatchPresenceState matchPresenceState) {
        super(publicMatchId, publicTeamId, personId, matchPresenceState);
    }
}
