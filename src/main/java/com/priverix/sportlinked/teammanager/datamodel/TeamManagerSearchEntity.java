/*
 * Holds the result of a team manager search: one list of team persons, which Gson reads from the
 * JSON key shown.
 */
package com.priverix.sportlinked.teammanager.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamManagerSearchEntity implements Serializable {
	@NonNull
	@SerializedName("TeamManagerTeamPerson")
	public List<TeamManagerTeamPerson> teamManagerTeamPersonList;

	/**
	 * Stores the caller's list reference, so later changes to that list show through this object.
	 */
	public TeamManagerSearchEntity(@NonNull List<TeamManagerTeamPerson> teamManagerTeamPersonList) {
		this.teamManagerTeamPersonList = teamManagerTeamPersonList;
	}
}
