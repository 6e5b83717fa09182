/*
 * Holds the competition view of one tournament as read from JSON by Gson: the tournament id, its
 * pools and the teams listed under OwnTeam. Each pool carries its match results and an optional
 * standing. Each match result and each own team adds flags on top of the match, pool or team
 * fields it passes to its superclass constructor. The top-level lists are typed with the nested
 * types of ClubTournamentCompetitionData, not with the entity classes declared here.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResultScore;
import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolStanding;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubTournamentCompetitionDataEntity implements Serializable {

    @NonNull
    @SerializedName("PublicTournamentId")
    public String publicTournamentId;

    @NonNull
    @SerializedName("TournamentPool")
    public List<ClubTournamentCompetitionData.TournamentPool> tournamentPoolList;

    @NonNull
    @SerializedName("OwnTeam")
    public List<ClubTournamentCompetitionData.OwnTeam> ownTeamList;

    /**
     * Stores the three references as given and does not copy the lists, so later changes the
     * caller makes to them show through here.
     */
    public ClubTournamentCompetitionDataEntity(@NonNull String publicTournamentId, @NonNull List<ClubTournamentCompetitionData.TournamentPool> tournamentPoolList, @NonNull List<ClubTournamentCompetitionData.OwnTeam> ownTeamList) {
        this.publicTournamentId = publicTournamentId;
        this.tournamentPoolList = tournamentPoolList;
        this.ownTeamList = ownTeamList;
    }

    /**
     * The first eight constructor arguments go unchanged and in the same order to Team; only the
     * IsTeamManager flag is stored in this class.
     */
    public static class OwnTeamEntity extends Team implements Serializable {

        @NonNull
        @SerializedName("IsTeamManager")
        public Boolean isTeamManager;

        public OwnTeamEntity(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Boolean isTeamManager) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.isTeamManager = isTeamManager;
        }
    }

    /**
     * Kind, class name, id, name and sort order go to Pool. The constructor stores the match
     * result list but leaves poolStanding null; it is filled only when the JSON carries
     * PoolStanding.
     */
    public static class TournamentPoolEntity extends Pool implements Serializable {

        @NonNull
        @SerializedName("TournamentMatchResult")
        public List<ClubTournamentCompetitionData.TournamentPool.TournamentMatchResult> tournamentMatchResultList;

        @Nullable
        @SerializedName("PoolStanding")
        public PoolStanding poolStanding;

        public TournamentPoolEntity(@NonNull PoolEntity.CompetitionKind competitionKind, @NonNull String className, @NonNull Integer poolId, @NonNull String poolName, @NonNull Long sortOrder, @NonNull List<ClubTournamentCompetitionData.TournamentPool.TournamentMatchResult> tournamentMatchResultList) {
            super(competitionKind, className, poolId, poolName, sortOrder);
            this.tournamentMatchResultList = tournamentMatchResultList;
        }

        /**
         * Nine match fields go to MatchResult. ownMatch, highlightHome and highlightAway are
         * independent flags, so one result can highlight both sides, one side or neither.
         */
        public static class TournamentMatchResultEntity extends MatchResult implements Serializable {

            @NonNull
            @SerializedName("OwnMatch")
            public Boolean ownMatch;

            @NonNull
            @SerializedName("HighlightHome")
            public Boolean highlightHome;

            @NonNull
            @SerializedName("HighlightAway")
            public Boolean highlightAway;

            public TournamentMatchResultEntity(@NonNull String publicMatchId, @NonNull Integer externalMatchId, @NonNull String matchDateTime, @NonNull String status, @NonNull Team homeTeam, @NonNull Team awayTeam, @NonNull String statusDescription, @NonNull MatchResultScore homeResult, @NonNull MatchResultScore awayResult, @NonNull Boolean ownMatch, @NonNull Boolean highlightHome, @NonNull Boolean highlightAway) {
                super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, statusDescription, homeResult, awayResult);
                this.ownMatch = ownMatch;
                this.highlightHome = highlightHome;
                this.highlightAway = highlightAway;
            }
        }
    }
}
