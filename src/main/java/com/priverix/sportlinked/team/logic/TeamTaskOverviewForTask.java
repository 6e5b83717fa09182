/*
 * Logic-layer types for the overview of a single team task. The constructor passes the team id,
 * task id, settings flag and list of Matches to the entity superclass unchanged. Each Matches
 * entry describes one match for that task and is built the same way, only forwarding its
 * arguments.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamTaskOverviewForTaskEntity;

import java.util.List;

public class TeamTaskOverviewForTask extends TeamTaskOverviewForTaskEntity {
    public TeamTaskOverviewForTask(@NonNull String publicTeamId, @NonNull String teamTaskId, @NonNull Boolean settingsEnabled, @NonNull List<Matches> matchesList) {
        super(publicTeamId, teamTaskId, settingsEnabled, matchesList);
    }

    public static class Matches extends TeamTaskOverviewForTaskEntity.MatchesEntity {
        /**
         * The isHomeMatch and hasResult flags describe the match; remainingAssignments is the number
         * left to assign for this task.
         */
        public Matches(@NonNull String publicMatchId, @NonNull String matchDateTime, @NonNull String opponentTeamName, @NonNull Boolean isHomeMatch, @NonNull Boolean hasResult, @NonNull Integer remainingAssignments) {
            super(publicMatchId, matchDateTime, opponentTeamName, isHomeMatch, hasResult, remainingAssignments);
        }
    }
}
