/*
 * Logic-layer wrapper linking a match to one team by their public ids.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTeamManagerInfoEntity;

public class MatchTeamManagerInfo extends MatchTeamManagerInfoEntity {

    public MatchTeamManagerInfo (@NonNull String publicMatchId, @NonNull String publicTeamId) {
        super(publicMatchId, publicTeamId);
    }
}
