package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTeamTaskLockEntity;

/**
 * Logic-layer type for a match's task lock. blockMatchTasks and timestamp go to the entity
 * unchanged.
 */
public class MatchTeamTaskLock extends MatchTeamTaskLockEntity {

    public MatchTeamTaskLock (@NonNull String matchCode, @NonNull String timestamp, @NonNull String homeTeamCode, @NonNull Boolean blockMatchTasks) {
        super(matchCode, timestamp, homeTeamCode, blockMatchTasks);
    }

}
