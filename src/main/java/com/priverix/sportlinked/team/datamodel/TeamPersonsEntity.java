/*
 * Wraps a team's person overview list under the JSON key TeamPersonOverview; the constructor keeps
 * the caller's list reference rather than a copy.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamPersonOverview;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamPersonsEntity
		implements Serializable {

	@SerializedName("TeamPersonOverview")
	@NonNull
	public List<TeamPersonOverview> teamPersonOverviewList;

	public TeamPersonsEntity(@NonNull List<TeamPersonOverview> teamPersonOverviewList) {
		this.teamPersonOverviewList = teamPersonOverviewList;
	}
}
