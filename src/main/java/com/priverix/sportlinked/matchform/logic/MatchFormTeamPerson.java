/*
 * Represents one team member as listed on a match form: identity and privacy fields, team
 * function, base-player and blocking flags, date of birth, and whether they are on the form, have
 * identification or have played. The player's pass state is stored as an Integer using the three
 * constants below.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.MatchFormTeamPersonEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

public class MatchFormTeamPerson extends MatchFormTeamPersonEntity {
    /**
     * The pass state has three values: -1 when unknown, 0 when absent and 1 when present. It is
     * passed to the constructor as hasPlayersPass.
     */
    public static final int PLAYERSPASS_UNKNOWN = -1;
    public static final int PLAYERSPASS_ABSENT = 0;
    public static final int PLAYERSPASS_PRESENT = 1;

    public MatchFormTeamPerson(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull
            PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction
                                       teamPersonFunction, @NonNull Boolean basePlayer, @NonNull Boolean blockedMultipleTeams,
                               @NonNull String dateOfBirth, @NonNull Boolean onMatchForm, @NonNull Integer hasPlayersPass,
                               @NonNull Boolean hasIdentification, @NonNull Boolean hasPlayed) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer,
              blockedMultipleTeams, dateOfBirth, onMatchForm, hasPlayersPass, hasIdentification, hasPlayed);
    }
}
