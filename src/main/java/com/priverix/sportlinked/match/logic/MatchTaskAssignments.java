package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTaskAssignmentsEntity;

import java.util.List;

/**
 * Logic-layer type for a match's team tasks. The list goes to the entity as given.
 */
public class MatchTaskAssignments extends MatchTaskAssignmentsEntity {

    public MatchTaskAssignments(@NonNull String matchId, @NonNull String knvbMatchCode, @NonNull String teamType, @NonNull List<TeamTask> teamTasks) {
        super(matchId, knvbMatchCode, teamType, teamTasks);
    }

    /**
     * Built from a day string alone.
     */
    public static class TeamTask extends TeamTaskEntity {

        public TeamTask(@NonNull String day) {
            super(day);
        }
    }

}
