/*
 * Logic-layer counterparts of the team task overview entity. The outer class and each nested class
 * only pass their constructor arguments to the matching entity superclass, adding no behaviour.
 * The overview holds a team id and three lists: task descriptions, per-task header statistics and
 * per-person statistics. These lists are linked by teamTaskId, which appears in TaskInfo, in
 * HeaderStatistics and in each person's TeamTaskStatistic entries.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamTaskOverviewEntity;

import java.util.List;

public class TeamTaskOverview extends TeamTaskOverviewEntity {
    public TeamTaskOverview(@NonNull String publicTeamId, @NonNull List<TaskInfo> taskInfoList, @NonNull List<HeaderStatistics> headerStatisticsList, @NonNull List<TeamPersonTaskStatistics> teamPersonTaskStatisticsList) {
        super(publicTeamId, taskInfoList, headerStatisticsList, teamPersonTaskStatisticsList);
    }

    public static class TaskInfo extends TaskInfoEntity {
        public TaskInfo(@NonNull String teamTaskId, @NonNull String taskTitle) {
            super(teamTaskId, taskTitle);
        }
    }

    public static class HeaderStatistics extends HeaderStatisticsEntity {
        public HeaderStatistics(@NonNull String teamTaskId) {
            super(teamTaskId);
        }
    }

    public static class TeamPersonTaskStatistics extends TeamPersonTaskStatisticsEntity {
        /**
         * Every argument, including the boxed isGuest flag, is marked NonNull, so callers must
         * pass explicit values.
         */
        public TeamPersonTaskStatistics(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean isGuest, @NonNull List<TeamTaskStatistic> teamTaskStatisticList) {
            super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, isGuest, teamTaskStatisticList);
        }

        /**
         * Nested inside the person statistics, so each person carries their own list of per-task
         * values.
         */
        public static class TeamTaskStatistic extends TeamTaskStatisticEntity {
            public TeamTaskStatistic(@NonNull String teamTaskId, @NonNull Integer value) {
                super(teamTaskId, value);
            }
        }
    }
}
