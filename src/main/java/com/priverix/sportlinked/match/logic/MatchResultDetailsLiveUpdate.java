/*
 * Wraps the live-update entity for one match's result details in the logic layer, passing every
 * constructor argument to the entity unchanged.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchResultDetailsLiveUpdateEntity;

import java.util.List;

public class MatchResultDetailsLiveUpdate extends MatchResultDetailsLiveUpdateEntity {

    public MatchResultDetailsLiveUpdate(@NonNull String publicMatchId, @NonNull Boolean isLive, @NonNull List<MatchResultTeamPerson> homeTeamPersonList, @NonNull List<MatchResultTeamPerson> awayTeamPersonList, @NonNull MatchEvents matchEvents, @NonNull MatchResultScore homeResult, @NonNull MatchResultScore awayResult) {
        // All seven values go to the entity in the same order they arrive, so home and away lists
        // and scores must not be swapped by callers.
        super(publicMatchId, isLive, homeTeamPersonList, awayTeamPersonList, matchEvents, homeResult, awayResult);
    }
}
