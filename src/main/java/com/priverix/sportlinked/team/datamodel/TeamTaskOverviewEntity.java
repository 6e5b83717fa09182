/*
 * Models a team's task overview: which tasks exist, header statistics per task and per-person
 * counts per task, all tied to one team id. The three nested entities give the per-item shapes,
 * and each carries TeamTaskId, so a task definition, a header column and a person's statistic can
 * be matched by that id. The outer lists are typed by logic-layer classes from TeamTaskOverview.
 * Fields declared after the constructor still belong to every instance, since these fields have no
 * initializers and declaration order has no effect.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.team.logic.TeamTaskOverview;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamTaskOverviewEntity
		implements Serializable {

	@SerializedName("PublicTeamId")
	@NonNull
	public String publicTeamId;

	public static class TaskInfoEntity
			implements Serializable {

		@SerializedName("TeamTaskId")
		@NonNull
		public String teamTaskId;

		@SerializedName("TaskTitle")
		@NonNull
		public String taskTitle;

		/**
		 * Optional and left null by the constructor, so code showing the task has to cope with a
		 * missing icon.
		 */
		@SerializedName("TaskIcon")
		@Nullable
		public String taskIcon;

		public TaskInfoEntity(@NonNull String teamTaskId,
		                      @NonNull String taskTitle) {
			this.teamTaskId = teamTaskId;
			this.taskTitle = taskTitle;
		}
	}

	/**
	 * Stores the team id and three list references as given, with no copying or checks, so empty
	 * lists yield an overview with no tasks, headers or persons.
	 */
	public TeamTaskOverviewEntity(@NonNull String publicTeamId,
	                              @NonNull List<TeamTaskOverview.TaskInfo> taskInfoList,
	                              @NonNull List<TeamTaskOverview.HeaderStatistics> headerStatisticsList,
	                              @NonNull List<TeamTaskOverview.TeamPersonTaskStatistics> teamPersonTaskStatisticsList) {
		this.publicTeamId = publicTeamId;
		this.taskInfoList = taskInfoList;
		this.headerStatisticsList = headerStatisticsList;
		this.teamPersonTaskStatisticsList = teamPersonTaskStatisticsList;
	}

	@SerializedName("TaskInfo")
	@NonNull
	public List<TeamTaskOverview.TaskInfo> taskInfoList;

	public static class HeaderStatisticsEntity
			implements Serializable {

		@SerializedName("TeamTaskId")
		@NonNull
		public String teamTaskId;

		@SerializedName("TaskIcon")
		@Nullable
		public String taskIcon;

		public HeaderStatisticsEntity(@NonNull String teamTaskId) {
			this.teamTaskId = teamTaskId;
		}
	}

	@SerializedName("HeaderStatistics")
	@NonNull
	public List<TeamTaskOverview.HeaderStatistics> headerStatisticsList;

	@SerializedName("TeamPersonTaskStatistics")
	@NonNull
	public List<TeamTaskOverview.TeamPersonTaskStatistics> teamPersonTaskStatisticsList;

	/**
	 * A team person plus a guest flag and one statistic per task; each TeamTaskStatisticEntity
	 * pairs a task id with an integer, so a person tracked on two tasks has two entries, such as
	 * values 3 and 0.
	 */
	public static class TeamPersonTaskStatisticsEntity
			extends TeamPerson
			implements Serializable {

		@SerializedName("IsGuest")
		@NonNull
		public Boolean isGuest;

		@SerializedName("TeamTaskStatistic")
		@NonNull
		public List<TeamTaskOverview.TeamPersonTaskStatistics.TeamTaskStatistic> teamTaskStatisticList;

		public TeamPersonTaskStatisticsEntity(@NonNull String personId,
		                                      @NonNull String lastName,
		                                      @NonNull PersonEntity.Gender gender,
		                                      @NonNull PersonEntity.PrivacyLevel privacyLevel,
		                                      @NonNull PersonEntity.RelationType relationType,
		                                      @NonNull TeamPersonFunction teamPersonFunction,
		                                      @NonNull Boolean isGuest,
		                                      @NonNull List<TeamTaskOverview.TeamPersonTaskStatistics.TeamTaskStatistic> teamTaskStatisticList) {
			super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
			this.isGuest = isGuest;
			this.teamTaskStatisticList = teamTaskStatisticList;
		}

		public static class TeamTaskStatisticEntity
				implements Serializable {

			@SerializedName("TeamTaskId")
			@NonNull
			public String teamTaskId;

			/**
			 * Boxed Integer count for this person and task; unboxing throws if the JSON left it
			 * null.
			 */
			@SerializedName("Value")
			@NonNull
			public Integer value;

			public TeamTaskStatisticEntity(@NonNull String teamTaskId,
			                               @NonNull Integer value) {
				this.teamTaskId = teamTaskId;
				this.value = value;
			}
		}
	}
}
