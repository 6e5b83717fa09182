/*
 * Goal scorer model holding a person's id, last name, gender, privacy level, relation type and
 * team function. The constructor only forwards these values to the entity, whose parameters are
 * all annotated non-null.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchGoalScorerEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

public class MatchGoalScorer extends MatchGoalScorerEntity {

	public MatchGoalScorer(
			@NonNull String personId,
			@NonNull String lastName,
			@NonNull PersonEntity.Gender gender,
			@NonNull PersonEntity.PrivacyLevel privacyLevel,
			@NonNull PersonEntity.RelationType relationType,
			@NonNull TeamPersonFunction teamPersonFunction) {
		super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
	}
}
