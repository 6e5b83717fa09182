/*
 * Gson-mapped competition data for the user: two permission flags, the user's own teams, guest
 * teams and official match results. Both team entry types extend Team and forward the same eight
 * team fields to it. Each adds a sort order and a team manager flag, and only the user team entry
 * also carries optional national team data.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.person.logic.PersonNationalTeamData;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserCompetitionDataEntity implements Serializable {

    @SerializedName("IsUnionOfficial")
    @NonNull
    public Boolean isUnionOfficial;
    @SerializedName("IsEvaluationAllowed")
    @NonNull
    public Boolean isEvaluationAllowed;
    /**
     * The singular UserTeam key and the plural GuestTeams key both map to arrays, so the key names
     * must stay exactly as written.
     */
    @SerializedName("UserTeam")
    @NonNull
    public List<UserCompetitionData.UserTeam> userTeamList;
    @SerializedName("GuestTeams")
    @NonNull
    public List<UserCompetitionData.GuestTeams> guestTeamsList;
    /**
     * A single results object rather than a list, and the constructor requires it.
     */
    @SerializedName("OfficialMatchResults")
    @NonNull
    public MatchResults officialMatchResults;

    public UserCompetitionDataEntity(@NonNull Boolean isUnionOfficial, @NonNull Boolean isEvaluationAllowed, @NonNull List<UserCompetitionData.UserTeam> userTeamList, @NonNull List<UserCompetitionData.GuestTeams> guestTeamsList, @NonNull MatchResults officialMatchResults) {
        this.isUnionOfficial = isUnionOfficial;
        this.isEvaluationAllowed = isEvaluationAllowed;
        this.userTeamList = userTeamList;
        this.guestTeamsList = guestTeamsList;
        this.officialMatchResults = officialMatchResults;
    }

    /**
     * Entry for a team the user belongs to; the constructor fills sortOrder and isTeamManager but
     * leaves personNationalTeamData null until Gson or a caller sets it.
     */
    public static class UserTeamEntity extends Team implements Serializable {

        @SerializedName("PersonNationalTeamData")
        @Nullable
        public PersonNationalTeamData personNationalTeamData;
        /**
         * Boxed Integer, so sorting by it unboxes each value and the field must be set before any
         * comparison.
         */
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;
        @SerializedName("IsTeamManager")
        @NonNull
        public Boolean isTeamManager;

        public UserTeamEntity(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Integer sortOrder, @NonNull Boolean isTeamManager) {
            // The eight team arguments go to Team in the order of Team's constructor; only the
            // last two belong to this class.
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.sortOrder = sortOrder;
            this.isTeamManager = isTeamManager;
        }
    }

    public static class GuestTeamsEntity extends Team implements Serializable {

        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;
        @SerializedName("IsTeamManager")
        @NonNull
        public Boolean isTeamManager;

        public GuestTeamsEntity(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Integer sortOrder, @NonNull Boolean isTeamManager) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.sortOrder = sortOrder;
            this.isTeamManager = isTeamManager;
        }
    }

}
