/*
 * Logic-layer form of PersonPlayAuthorizationEntity with pass-through constructors only. Its
 * nested TeamMatches is the element type the entity's teamMatchesList declares.
 */
package com.priverix.sportlinked.person.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.person.datamodel.PersonPlayAuthorizationEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;

import java.util.List;

public class PersonPlayAuthorization extends PersonPlayAuthorizationEntity {

    public PersonPlayAuthorization(@NonNull final String personId, @NonNull final String publicTeamId, @NonNull final Status status, @NonNull final Integer yellowCards, @NonNull final Integer maxMatches, @NonNull final List<TeamMatches> teamMatchesList) {
        super(personId, publicTeamId, status, yellowCards, maxMatches, teamMatchesList);
    }

    public static class TeamMatches extends TeamMatchesEntity {

        /**
         * Keeps the parent's argument order, with sortOrder before nrMatches, and forwards both to
         * TeamMatchesEntity.
         */
        public TeamMatches(@NonNull final String publicTeamId, @NonNull final String teamCode, @NonNull final String teamName, @NonNull final String sportId, @NonNull final String sportDescription, @NonNull final Boolean localTeam, @NonNull final TeamEntity.Gender gender, @NonNull final Club club, @NonNull final Double sortOrder, @NonNull final Integer nrMatches) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder, nrMatches);
        }
    }
}
