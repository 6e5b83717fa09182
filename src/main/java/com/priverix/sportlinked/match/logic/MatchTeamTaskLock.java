package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTeamTaskLockEntity;

/**
 * Logic-layer type for a match's task lock. isLocked and publicTeamId go to the entity
 * unchanged.
 */
public class MatchTeamTaskLock extends MatchTeamTaskLockEntity {

    public MatchTeamTaskLock (@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String teamTaskId, @NonNull Boolean isLocked) {
        super(publicMatchId, publicTeamId, teamTaskId, isLocked);
    }

}
