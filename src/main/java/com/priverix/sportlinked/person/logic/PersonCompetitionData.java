/*
 * Logic-layer form of PersonCompetitionDataEntity that adds nothing but pass-through constructors.
 * Its nested PersonTeam and GuestTeams are the element types the entity's lists declare, so the
 * entity and these classes refer to each other. Gson fills instances of these subclasses when
 * parsing.
 */
package com.priverix.sportlinked.person.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.person.datamodel.PersonCompetitionDataEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;

import java.util.List;

public class PersonCompetitionData extends PersonCompetitionDataEntity {

    public PersonCompetitionData(@NonNull final Boolean isUnionOfficial, @NonNull final List<PersonCompetitionData.PersonTeam> personTeamList, @NonNull final List<PersonCompetitionData.GuestTeams> guestTeamsList, @NonNull final MatchResults officialMatchResults) {
        super(isUnionOfficial, personTeamList, guestTeamsList, officialMatchResults);
    }

    /**
     * Exists so the entity's personTeamList has a concrete logic-layer element type. It only
     * forwards to PersonTeamEntity.
     */
    public static class PersonTeam extends PersonTeamEntity {
        public PersonTeam(@NonNull final String publicTeamId, @NonNull final String teamCode, @NonNull final String teamName, @NonNull final String sportId, @NonNull final String sportDescription, @NonNull final Boolean localTeam, @NonNull final TeamEntity.Gender gender, @NonNull final Club club, @NonNull final Integer sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder);
        }
    }

    /**
     * Exists so the entity's guestTeamsList has a concrete logic-layer element type. It only
     * forwards to GuestTeamsEntity.
     */
    public static class GuestTeams extends GuestTeamsEntity {
        public GuestTeams(@NonNull final String publicTeamId, @NonNull final String teamCode, @NonNull final String teamName, @NonNull final String sportId, @NonNull final String sportDescription, @NonNull final Boolean localTeam, @NonNull final TeamEntity.Gender gender, @NonNull final Club club, @NonNull final Integer sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder);
        }
    }
}
