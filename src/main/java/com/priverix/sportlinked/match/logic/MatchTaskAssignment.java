/*
 * Logic-layer wrapper for a single task assigned to one person of a team in one match.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTaskAssignmentEntity;

/**
 * Logic-layer type for one match task assignment.
 */
public class MatchTaskAssignment extends MatchTaskAssignmentEntity {

    public MatchTaskAssignment(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String personId, @NonNull String teamTaskId) {
        super(publicMatchId, publicTeamId, personId, teamTaskId);
    }
}
