/*
 * Describes a team as exchanged in JSON: identifiers, name, sport, whether it is a local team, its
 * gender category and its club. The constructor sets every field except sportTag, which stays null
 * until deserialization or a caller assigns it.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamEntity
		implements Serializable {

	@SerializedName("PublicTeamId")
	@NonNull
	public String publicTeamId;

	@SerializedName("TeamCode")
	@NonNull
	public String teamCode;

	@SerializedName("TeamName")
	@NonNull
	public String teamName;

	@SerializedName("SportId")
	@NonNull
	public String sportId;

	@SerializedName("SportDescription")
	@NonNull
	public String sportDescription;

	@SerializedName("SportTag")
	@Nullable
	public String sportTag;

	/**
	 * Boxed rather than primitive, so using it directly in a condition throws if it was left null.
	 */
	@SerializedName("LocalTeam")
	@NonNull
	public Boolean localTeam;

	@SerializedName("Gender")
	@NonNull
	public Gender gender;

	@SerializedName("Club")
	@NonNull
	public Club club;

	public TeamEntity(@NonNull String publicTeamId,
	                  @NonNull String teamCode,
	                  @NonNull String teamName,
	                  @NonNull String sportId,
	                  @NonNull String sportDescription,
	                  @NonNull Boolean localTeam,
	                  @NonNull Gender gender,
	                  @NonNull Club club) {
		this.publicTeamId = publicTeamId;
		this.teamCode = teamCode;
		this.teamName = teamName;
		this.sportId = sportId;
		this.sportDescription = sportDescription;
		this.localTeam = localTeam;
		this.gender = gender;
		this.club = club;
	}

	/**
	 * Gson matches JSON strings to these constants by their exact names, so renaming a constant
	 * changes which payload values it accepts.
	 */
	public enum Gender {
		Male, Female, Mixed, Unknown
	}
}
