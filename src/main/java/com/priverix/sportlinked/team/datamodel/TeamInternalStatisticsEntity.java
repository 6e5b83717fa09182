/*
 * Wraps a team's per-person statistics list under the JSON key TeamPersonStatistics; the
 * constructor stores the caller's list without copying, so later changes to that list show through
 * here.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamPersonStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamInternalStatisticsEntity
		implements Serializable {

	@SerializedName("TeamPersonStatistics")
	@NonNull
	public List<TeamPersonStatistics> teamPersonStatisticsList;

	public TeamInternalStatisticsEntity(@NonNull List<TeamPersonStatistics> teamPersonStatisticsList) {
		this.teamPersonStatisticsList = teamPersonStatisticsList;
	}
}
