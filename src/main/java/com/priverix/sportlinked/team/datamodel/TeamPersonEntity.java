/*
 * Represents a team member as a Person plus a team-specific function and an optional shirt number.
 * The person fields go to the Person constructor, and the function is the only team field the
 * constructor sets itself.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamPersonEntity
		extends Person
		implements Serializable {

	/**
	 * Left null by the constructor; it stays null unless the JSON or a caller supplies a number.
	 */
	@SerializedName("ShirtNumber")
	@Nullable
	public Integer shirtNumber;

	@SerializedName("TeamPersonFunction")
	@NonNull
	public TeamPersonFunction teamPersonFunction;

	public TeamPersonEntity(@NonNull String personId,
	                        @NonNull String lastName,
	                        @NonNull PersonEntity.Gender gender,
	                        @NonNull PersonEntity.PrivacyLevel privacyLevel,
	                        @NonNull PersonEntity.RelationType relationType,
	                        @NonNull TeamPersonFunction teamPersonFunction) {
		super(personId, lastName, gender, privacyLevel, relationType);
		this.teamPersonFunction = teamPersonFunction;
	}
}
