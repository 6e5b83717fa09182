package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchResultDetailsLiveUpdateEntity;

import java.util.List;

/**
 * Logic-layer type for a live result update. It only forwards its values to the entity, so this
 * constructor must follow any change to the entity constructor.
 */
public class MatchResultDetailsLiveUpdate extends MatchResultDetailsLiveUpdateEntity {

    public MatchResultDetailsLiveUpdate(@NonNull String matchId, @NonNull Boolean finished, @NonNull List<MatchResultTeamPerson> homePersons, @NonNull List<MatchResultTeamPerson> awayPersons, @NonNull MatchEvents events, @NonNull MatchResultScore home, @NonNull MatchResultScore away) {
        super(matchId, finished, homePersons, awayPersons, events, home, away);
    }
}
