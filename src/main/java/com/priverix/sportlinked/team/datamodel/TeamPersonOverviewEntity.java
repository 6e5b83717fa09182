/*
 * Extends TeamPerson with one flag read from the JSON key TeamPerson, for use in a team's person
 * overview. All person and function fields pass to the TeamPerson constructor before the flag is
 * stored.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamPersonOverviewEntity
		extends TeamPerson
		implements Serializable {

	/**
	 * Boxed, so a payload without this key leaves null, and unboxing that value throws.
	 */
	@SerializedName("TeamPerson")
	@NonNull
	public Boolean teamPerson;

	public TeamPersonOverviewEntity(@NonNull String personId,
	                                @NonNull String lastName,
	                                @NonNull PersonEntity.Gender gender,
	                                @NonNull PersonEntity.PrivacyLevel privacyLevel,
	                                @NonNull PersonEntity.RelationType relationType,
	                                @NonNull TeamPersonFunction teamPersonFunction,
	                                @NonNull Boolean teamPerson) {
		super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
		this.teamPerson = teamPerson;
	}
}
