/*
 * Holds the task ids assigned to one person of a team in one match. TeamTask wraps each id so the
 * list can be passed to the entity.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTaskAssignmentsEntity;

import java.util.List;

public class MatchTaskAssignments extends MatchTaskAssignmentsEntity {

    public MatchTaskAssignments(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String personId, @NonNull List<TeamTask> teamTaskList) {
        super(publicMatchId, publicTeamId, personId, teamTaskList);
    }

    public static class TeamTask extends TeamTaskEntity {

        public TeamTask(@NonNull String teamTaskId) {
            super(teamTaskId);
        }
    }

}
