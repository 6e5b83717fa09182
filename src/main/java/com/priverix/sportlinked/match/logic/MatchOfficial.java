package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchOfficialEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;

/**
 * An official of the match; visitedOfficial is a plain link that nothing here sets or reads except
 * its accessors.
 */
public class MatchOfficial extends MatchOfficialEntity {

	public MatchOfficial visitedOfficial;

	public MatchOfficial(@NonNull String publicPersonId, @NonNull String functionDescription, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull MatchOfficialEntity.RoleId roleId, @NonNull String firstName, @NonNull String lastName) {
		super(publicPersonId, functionDescription, gender, privacyLevel, relationType, roleId, firstName, lastName);
	}

	/**
	 * True only for a set, positive officialId; null or zero means false.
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
