/*
 * Carries a team's match-event statistics in two views: one flat list of per-person statistics and
 * one list grouped per pool. The nested entity is the per-pool shape, adding a person-statistics
 * list to the pool fields it hands to Pool. Both levels use the JSON key TeamPersonStatistics for
 * their person lists, so team-wide and per-pool persons parse the same way.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.logic.TeamMatchEventStatistics;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamMatchEventStatisticsEntity
		implements Serializable {

	@SerializedName("TeamPersonStatistics")
	@NonNull
	public List<TeamPersonStatistics> teamPersonStatisticsList;

	/**
	 * Elements are typed by the logic-layer class, not by the nested entity below, so Gson builds
	 * that class for each JSON entry.
	 */
	@SerializedName("PoolTeamPersonMatchEventStatistics")
	@NonNull
	public List<TeamMatchEventStatistics.PoolTeamPersonMatchEventStatistics> poolTeamPersonMatchEventStatisticsList;

	public TeamMatchEventStatisticsEntity(@NonNull List<TeamPersonStatistics> teamPersonStatisticsList,
	                                      @NonNull List<TeamMatchEventStatistics.PoolTeamPersonMatchEventStatistics> poolTeamPersonMatchEventStatisticsList) {
		this.teamPersonStatisticsList = teamPersonStatisticsList;
		this.poolTeamPersonMatchEventStatisticsList = poolTeamPersonMatchEventStatisticsList;
	}

	public static class PoolTeamPersonMatchEventStatisticsEntity
			extends Pool
			implements Serializable {

		@SerializedName("TeamPersonStatistics")
		@NonNull
		public List<TeamPersonStatistics> teamPersonStatisticsList;

		public PoolTeamPersonMatchEventStatisticsEntity(@NonNull PoolEntity.CompetitionKind competitionKind,
		                                                @NonNull String className,
		                                                @NonNull Integer poolId,
		                                                @NonNull String poolName,
		                                                @NonNull Long sortOrder,
		                                                @NonNull List<TeamPersonStatistics> teamPersonStatisticsList) {
			// The pool fields go up first because Java requires the super call before this
			// entity's own list can be set.
			super(competitionKind, className, poolId, poolName, sortOrder);
			this.teamPersonStatisticsList = teamPersonStatisticsList;
		}
	}
}
