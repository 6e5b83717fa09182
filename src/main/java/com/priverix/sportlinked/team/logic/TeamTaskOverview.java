package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamTaskOverviewEntity;

import java.util.List;

/**
 * Aggregated task data for one team: task definitions, per-task header totals and per-person
 * counts.
 */
public class TeamTaskOverview extends TeamTaskOverviewEntity {
    public TeamTaskOverview(@NonNull String teamId, @NonNull List<TaskInfo> tasks, @NonNull List<HeaderStatistics> headerStatistics, @NonNull List<TeamPersonTaskStatistics> teamPersonTaskStatisticsList) {
        super(teamId, tasks, headerStatistics, teamPersonTaskStatisticsList);
    }

    public static class TaskInfo extends TaskInfoEntity {
        public TaskInfo(@NonNull String taskId, @NonNull String taskName) {
            super(taskId, taskName);
        }
    }

    public static class HeaderStatistics extends HeaderStatisticsEntity {
        public HeaderStatistics(@NonNull String taskId) {
            super(taskId);
        }
    }

    /**
     * One person's row in the overview, carrying a count for each task by task id.
     */
    public static class TeamPersonTaskStatistics extends TeamPersonTaskStatisticsEntity {
        public TeamPersonTaskStatistics(@NonNull String publicPersonId, @NonNull String displayName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel visibility, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction function, @NonNull Boolean isActive, @NonNull List<TeamTaskStatistic> teamTaskStatistics) {
            super(publicPersonId, displayName, gender, visibility, relationType, function, isActive, teamTaskStatistics);
        }

        public static class TeamTaskStatistic extends TeamTaskStatisticEntity {
            /**
             * The count for one task, linked by task id to a TaskInfo entry.
             */
            public TeamTaskStatistic(@NonNull String taskId, @NonNull Integer taskCount) {
                super(taskId, taskCount);
            }
        }
    }
}
