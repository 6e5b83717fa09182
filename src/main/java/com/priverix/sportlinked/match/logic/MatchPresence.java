package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchPresenceEntity;

/**
 * Presence state of one person in one team for a match.
 */
public class MatchPresence extends MatchPresenceEntity {
    public MatchPresence(
			@NonNull String matchId,
			@NonNull String teamId,
			@NonNull String personId,
			@NonNull MatchPresenceState state) {
        super(matchId, teamId, personId, state);
    }
}
