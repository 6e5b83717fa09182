/*
 * Gson-mapped record of whether a person may play for a team. It holds a status, yellow-card
 * count, match limit and optional text, plus per-team match counts.
 */
package com.priverix.sportlinked.person.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.person.logic.PersonPlayAuthorization;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonPlayAuthorizationEntity implements Serializable {
    @SerializedName("PersonId")
    public @NonNull String personId;
    @SerializedName("PublicTeamId")
    public @NonNull String publicTeamId;
    @SerializedName("Status")
    public @NonNull Status status;
    @SerializedName("YellowCards")
    public @NonNull Integer yellowCards;
    @SerializedName("MaxMatches")
    public @NonNull Integer maxMatches;
    @SerializedName("SpecialText")
    public @Nullable String specialText;
    @SerializedName("TeamMatches")
    public @NonNull List<PersonPlayAuthorization.TeamMatches> teamMatchesList;
    @SerializedName("PublicMatchId")
    public @Nullable String publicMatchId;

    /**
     * Leaves specialText and publicMatchId null.
     */
    public PersonPlayAuthorizationEntity(@NonNull final String personId, @NonNull final String publicTeamId, @NonNull final Status status, @NonNull final Integer yellowCards, @NonNull final Integer maxMatches, @NonNull final List<PersonPlayAuthorization.TeamMatches> teamMatchesList) {
        this.personId = personId;
        this.publicTeamId = publicTeamId;
        this.status = status;
        this.yellowCards = yellowCards;
        this.maxMatches = maxMatches;
        this.teamMatchesList = teamMatchesList;
    }

    public enum Status {OK, NOT_OK, SPECIAL}

    /**
     * A team together with how many matches the person has played for it.
     */
    public static class TeamMatchesEntity extends Team implements Serializable {
        @SerializedName("NrMatches")
        public @NonNull Integer nrMatches;
        @SerializedName("SortOrder")
        public @NonNull Double sortOrder;

        /**
         * sortOrder comes before nrMatches here, which is the reverse of the field order. Both are
         * Integer or Double types, so swapping the arguments would not compile unnoticed only when
         * the types differ, as they do now.
         */
        public TeamMatchesEntity(@NonNull final String publicTeamId, @NonNull final String teamCode, @NonNull final String teamName, @NonNull final String sportId, @NonNull final String sportDescription, @NonNull final Boolean localTeam, @NonNull final TeamEntity.Gender gender, @NonNull final Club club, @NonNull final Double sortOrder, @NonNull final Integer nrMatches) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.nrMatches = nrMatches;
            this.sortOrder = sortOrder;
        }
    }
}
