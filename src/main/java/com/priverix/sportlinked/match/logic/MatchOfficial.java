/*
 * Official assigned to a match, optionally linked through the visitedOfficial accessors to another
 * MatchOfficial.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchOfficialEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;

public class MatchOfficial extends MatchOfficialEntity {

	/**
	 * Null until it is set. It can be read directly as well as through getVisitedOfficial.
	 */
	public MatchOfficial visitedOfficial;

	public MatchOfficial(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull MatchOfficialEntity.RoleId roleId, @NonNull String functionId, @NonNull String functionDescription) {
		super(personId, lastName, gender, privacyLevel, relationType, roleId, functionId, functionDescription);
	}

	/**
	 * An official counts as a union official only when officialId is positive; a null or zero id
	 * does not count.
	 */
	public boolean isUnionOfficial() {
		return officialId != null && officialId > 0;
	}

	public MatchOfficial getVisitedOfficial() {
		return visitedOfficial;
	}

	public void setVisitedOfficial(MatchOfficial visitedOfficial) {
		this.visitedOfficial = visitedOfficial;
	}
}
