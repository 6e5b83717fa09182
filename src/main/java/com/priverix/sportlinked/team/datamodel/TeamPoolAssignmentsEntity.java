/*
 * Lists the pools a team is assigned to, each as a pool plus its assignment details. The nested
 * TeamPoolEntity passes the five pool fields to Pool and adds the PoolAssignment read from the
 * JSON key of that name. The outer list is typed by the logic-layer TeamPool class, so JSON
 * entries under TeamPool are built as that type.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.team.logic.TeamPoolAssignments;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamPoolAssignmentsEntity
		implements Serializable {

	@SerializedName("TeamPool")
	@NonNull
	public List<TeamPoolAssignments.TeamPool> teamPoolList;

	public TeamPoolAssignmentsEntity(@NonNull List<TeamPoolAssignments.TeamPool> teamPoolList) {
		this.teamPoolList = teamPoolList;
	}

	public static class TeamPoolEntity
			extends Pool
			implements Serializable {

		@SerializedName("PoolAssignment")
		@NonNull
		public PoolAssignment poolAssignment;

		public TeamPoolEntity(@NonNull PoolEntity.CompetitionKind competitionKind,
		                      @NonNull String className,
		                      @NonNull Integer poolId,
		                      @NonNull String poolName,
		                      @NonNull Long sortOrder,
		                      @NonNull PoolAssignment poolAssignment) {
			super(competitionKind, className, poolId, poolName, sortOrder);
			this.poolAssignment = poolAssignment;
		}
	}
}
