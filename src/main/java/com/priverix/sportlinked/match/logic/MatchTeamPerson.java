/*
 * Logic-layer type for a person on a match team. It forwards identity, privacy, relation, team
 * function, base-player and captain flags to the entity and overrides the base-player check.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTeamPersonEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

public class MatchTeamPerson extends MatchTeamPersonEntity {

    public MatchTeamPerson (@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean basePlayer, @NonNull Boolean captain) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer, captain);
    }

    /**
     * Returns the basePlayer field directly rather than the entity's own implementation of this
     * check.
     */
    @Override
    public boolean isBasePlayer() {
        return basePlayer;
    }

}
