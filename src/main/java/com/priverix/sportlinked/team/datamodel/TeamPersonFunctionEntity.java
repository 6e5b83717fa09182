/*
 * Describes the function a person has in a team: an optional function id and description, plus a
 * required role from a fixed set of constants. The constructor sets only the two role fields,
 * leaving both function fields null.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamPersonFunctionEntity
		implements Serializable {

	@SerializedName("FunctionId")
	@Nullable
	public String functionId;

	@SerializedName("FunctionDescription")
	@Nullable
	public String functionDescription;

	@SerializedName("RoleId")
	@NonNull
	public RoleId roleId;

	@SerializedName("RoleDescription")
	@NonNull
	public String roleDescription;

	public TeamPersonFunctionEntity(@NonNull RoleId roleId,
	                                @NonNull String roleDescription) {
		this.roleId = roleId;
		this.roleDescription = roleDescription;
	}

	public enum RoleId {
		PLAYER_DEFAULT, COACHING_STAFF, MEDICAL_STAFF, OTHER_STAFF, NONPLAYER
	}
}
