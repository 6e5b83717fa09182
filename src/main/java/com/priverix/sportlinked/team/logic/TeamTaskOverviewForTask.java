package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamTaskOverviewForTaskEntity;

import java.util.List;

/**
 * Per-match task counts for a single task of one team, plus whether that task is completed.
 */
public class TeamTaskOverviewForTask extends TeamTaskOverviewForTaskEntity {
    public TeamTaskOverviewForTask(@NonNull String teamId, @NonNull String taskId, @NonNull Boolean completed, @NonNull List<Matches> matchesList) {
        super(teamId, taskId, completed, matchesList);
    }

    public static class Matches extends TeamTaskOverviewForTaskEntity.MatchesEntity {
        /**
         * The home and played flags describe the match; taskCount is the number recorded for this
         * task.
         */
        public Matches(@NonNull String publicId, @NonNull String clubName, @NonNull String teamName, @NonNull Boolean home, @NonNull Boolean played, @NonNull Integer taskCount) {
            super(publicId, clubName, teamName, home, played, taskCount);
        }
    }
}
