/*
 * Team person type used in team manager lists and search results; it adds a privacy check to the
 * inherited fields, and its constructor passes every argument up unchanged.
 */
package com.priverix.sportlinked.teammanager.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.teammanager.datamodel.TeamManagerTeamPersonEntity;

public class TeamManagerTeamPerson extends TeamManagerTeamPersonEntity {
	public TeamManagerTeamPerson(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean basePlayer,
			@NonNull Boolean injured, @NonNull String dateOfBirth, @NonNull Boolean onMatchForm) {
		super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer, injured, dateOfBirth, onMatchForm);
	}

	/**
	 * True only when the inherited privacyLevel is PRIVATE; any other level, including null, gives
	 * false.
	 */
	public boolean isPrivate() {
		return privacyLevel == PersonEntity.PrivacyLevel.PRIVATE;
	}

}
