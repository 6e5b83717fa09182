/*
 * Extends a match team person with what the team manager needs: date of birth, whether the person
 * is on the match form, an injury flag and a disabled classification. Gson fills each field from
 * its annotated JSON key.
 */
package com.priverix.sportlinked.teammanager.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamManagerTeamPersonEntity extends MatchTeamPerson implements Serializable {
	@NonNull
	@SerializedName("DateOfBirth")
	public String dateOfBirth;
	@NonNull
	@SerializedName("OnMatchForm")
	public Boolean onMatchForm;
	@Nullable
	@SerializedName("Injured")
	public Boolean injured;
	/**
	 * The constructor does not set this field, so it stays null unless it is filled from JSON or
	 * by a caller.
	 */
	@Nullable
	@SerializedName("DisabledClassification")
	public String disabledClassification;

	public TeamManagerTeamPersonEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction,
			@NonNull Boolean basePlayer, @NonNull Boolean injured, @NonNull String dateOfBirth, @NonNull Boolean onMatchForm) {
		// Injured goes to the parent constructor and is also stored in the injured field declared here.
		super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer, injured);
		this.injured = injured;
		// Date of birth is kept as the raw string passed in; nothing here parses it or checks its
		// format.
		this.dateOfBirth = dateOfBirth;
		this.onMatchForm = onMatchForm;
	}
}
