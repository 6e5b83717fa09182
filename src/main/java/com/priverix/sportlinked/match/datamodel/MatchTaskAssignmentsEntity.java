/*
 * Groups the team tasks of one person for one match and team. The outer type carries the three ids
 * and a list typed as MatchTaskAssignments.TeamTask. The nested TeamTaskEntity pairs a required
 * task id with an optional status string that stays null until assigned.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchTaskAssignments;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchTaskAssignmentsEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @NonNull
    @SerializedName("PersonId")
    public String personId;

    @NonNull
    @SerializedName("TeamTask")
    public List<MatchTaskAssignments.TeamTask> teamTaskList;

    /**
     * Static nested, so it can be created and serialized without an outer instance.
     */
    public static class TeamTaskEntity implements Serializable {
        @NonNull
        @SerializedName("TeamTaskId")
        public String teamTaskId;

        @Nullable
        @SerializedName("Status")
        public String status;

        public TeamTaskEntity(@NonNull String teamTaskId) {
            this.teamTaskId = teamTaskId;
        }
    }

    /**
     * The three ids are all Strings and easy to swap at a call site; the task list is kept by
     * reference as passed in.
     */
    public MatchTaskAssignmentsEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String personId, @NonNull List<MatchTaskAssignments.TeamTask> teamTaskList) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.personId = personId;
        this.teamTaskList = teamTaskList;
    }
}
