/*
 * Logic-layer type for one person's entry in a match result. It adds no behaviour; it forwards the
 * identity, privacy, relation, team function and role flags to the entity.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchResultTeamPersonEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

public class MatchResultTeamPerson extends MatchResultTeamPersonEntity {

    /**
     * The three Boolean flags are base player, captain and man of the match, in that order;
     * swapping them silently changes the stored roles.
     */
    public MatchResultTeamPerson(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean basePlayer, @NonNull Boolean captain, @NonNull Boolean isManOfTheMatch) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer, captain, isManOfTheMatch);
    }

}
