/*
 * Gson-mapped data for one person's competition involvement: whether the person is a union
 * official, the teams they belong to, the teams they guest for, and their official match results.
 * The outer class holds the lists and results. The nested entities add a sort order, plus
 * national-team data for own teams, on top of the shared Team fields. The lists are typed with the
 * logic-layer subclasses in PersonCompetitionData, so Gson builds those subclasses directly when
 * it fills them.
 */
package com.priverix.sportlinked.person.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.person.logic.PersonCompetitionData;
import com.priverix.sportlinked.person.logic.PersonNationalTeamData;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonCompetitionDataEntity implements Serializable {
    /**
     * Each SerializedName key must match the JSON key exactly, including case, or Gson leaves the
     * field unset.
     */
    @SerializedName("IsUnionOfficial")
    public @NonNull Boolean isUnionOfficial;
    @SerializedName("PersonTeam")
    public @NonNull List<PersonCompetitionData.PersonTeam> personTeamList;
    @SerializedName("GuestTeams")
    public @NonNull List<PersonCompetitionData.GuestTeams> guestTeamsList;
    @SerializedName("OfficialMatchResults")
    public @NonNull MatchResults officialMatchResults;

    public PersonCompetitionDataEntity(@NonNull final Boolean isUnionOfficial, @NonNull final List<PersonCompetitionData.PersonTeam> personTeamList, @NonNull final List<PersonCompetitionData.GuestTeams> guestTeamsList, @NonNull final MatchResults officialMatchResults) {
        this.isUnionOfficial = isUnionOfficial;
        this.personTeamList = personTeamList;
        this.guestTeamsList = guestTeamsList;
        this.officialMatchResults = officialMatchResults;
    }

    /**
     * A team the person belongs to. It passes all common team fields to Team and keeps only the
     * sort order itself.
     */
    public static class PersonTeamEntity extends Team implements Serializable {
        @SerializedName("SortOrder")
        public @NonNull Integer sortOrder;
        @SerializedName("PersonNationalTeamData")
        public @Nullable PersonNationalTeamData personNationalTeamData;

        public PersonTeamEntity(@NonNull final String publicTeamId, @NonNull final String teamCode, @NonNull final String teamName, @NonNull final String sportId, @NonNull final String sportDescription, @NonNull final Boolean localTeam, @NonNull final TeamEntity.Gender gender, @NonNull final Club club, @NonNull final Integer sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.sortOrder = sortOrder;
        }
    }

    /**
     * Same shape as PersonTeamEntity but without national-team data.
     */
    public static class GuestTeamsEntity extends Team implements Serializable {
        @SerializedName("SortOrder")
        public @NonNull Integer sortOrder;

        public GuestTeamsEntity(@NonNull final String publicTeamId, @NonNull final String teamCode, @NonNull final String teamName, @NonNull final String sportId, @NonNull final String sportDescription, @NonNull final Boolean localTeam, @NonNull final TeamEntity.Gender gender, @NonNull final Club club, @NonNull final Integer sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.sortOrder = sortOrder;
        }
    }
}
