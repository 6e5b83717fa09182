/*
 * Carries one team as the team manager screens see it: its persons, the functions a person can
 * hold, whether play authorization is on, and an optional domain and person id. Gson maps each
 * field from the JSON key in its annotation, and TeamManagerTeam builds its lookups on these
 * lists.
 */
package com.priverix.sportlinked.teammanager.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamManagerTeamEntity implements Serializable {
	@NonNull
    @SerializedName("PublicTeamId")
	public String publicTeamId;
	@NonNull
	@SerializedName("TeamManagerTeamPerson")
	public List<TeamManagerTeamPerson> teamManagerTeamPersonList;
	@NonNull
	@SerializedName("PlayAuthorizationEnabled")
	public Boolean playAuthorizationEnabled;
	@NonNull
	@SerializedName("TeamPersonFunction")
	public List<TeamPersonFunction> teamPersonFunctionList;
	/**
	 * The constructor does not set domain or personId, so both stay null unless Gson or a caller
	 * fills them.
	 */
	@Nullable
	@SerializedName("Domain")
	public String domain;
	@Nullable
	@SerializedName("PersonId")
	public String personId;

	public TeamManagerTeamEntity(@NonNull String publicTeamId, @NonNull Boolean playAuthorizationEnabled, @NonNull List<TeamManagerTeamPerson> teamManagerTeamPersonList, @NonNull List<TeamPersonFunction> teamPersonFunctionList) {
		this.publicTeamId = publicTeamId;
		this.playAuthorizationEnabled = playAuthorizationEnabled;
		this.teamManagerTeamPersonList = teamManagerTeamPersonList;
		this.teamPersonFunctionList = teamPersonFunctionList;
	}
}
