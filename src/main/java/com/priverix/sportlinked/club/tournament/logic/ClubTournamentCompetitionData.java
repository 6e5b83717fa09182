/*
 * Holds a tournament's competition results as pools of match results plus a list of own teams, and
 * lets callers look up one of those teams or narrow a pool's results. The nested classes only pass
 * their constructor values to the matching entity classes, so the logic sits in getOwnTeam and
 * TournamentPool.filter.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentCompetitionDataEntity;
import com.priverix.sportlinked.match.logic.MatchResultScore;
import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentCompetitionData extends ClubTournamentCompetitionDataEntity {

    public ClubTournamentCompetitionData(@NonNull String publicTournamentId, @NonNull List<TournamentPool> tournamentPoolList, @NonNull List<OwnTeam> ownTeamList) {
        super(publicTournamentId, tournamentPoolList, ownTeamList);
    }

    /**
     * Scans ownTeamList in order and returns the first entry whose equals accepts the given Team,
     * so the match rule is whatever OwnTeam's equals defines. Returns null when the list is empty
     * or nothing matches, so callers must check for null.
     */
    public OwnTeam getOwnTeam(Team team) {
        for (OwnTeam own : this.ownTeamList) {
            if (own.equals(team)) {
                return own;
            }
        }

        return null;
    }

    public static class OwnTeam extends OwnTeamEntity {

        public OwnTeam(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Boolean isTeamManager) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, isTeamManager);
        }
    }

    public static class TournamentPool extends TournamentPoolEntity {

        public TournamentPool(@NonNull PoolEntity.CompetitionKind competitionKind, @NonNull String className, @NonNull Integer poolId, @NonNull String poolName, @NonNull Long sortOrder, @NonNull List<TournamentMatchResult> tournamentMatchResultList) {
            super(competitionKind, className, poolId, poolName, sortOrder, tournamentMatchResultList);
        }

        /**
         * Builds a new list on each call and keeps the results' order. With ownMatchesOnly false
         * every result is copied; with true only those whose ownMatch flag is set are kept. The
         * pool's own list is not changed.
         */
        public List<TournamentMatchResult> filter(boolean ownMatchesOnly) {
            List<TournamentMatchResult> filtered = new ArrayList<>();

            for (TournamentMatchResult result : this.tournamentMatchResultList) {
                if (!ownMatchesOnly || result.ownMatch) {
                    filtered.add(result);
                }
            }

            return filtered;
        }

        /**
         * One match row in a pool, with both scores, the ownMatch flag that filter reads and
         * separate highlight flags for home and away.
         */
        public static class TournamentMatchResult extends TournamentMatchResultEntity {

            public TournamentMatchResult(@NonNull String publicMatchId, @NonNull Integer externalMatchId, @NonNull String matchDateTime, @NonNull String status, @NonNull Team homeTeam, @NonNull Team awayTeam, @NonNull String statusDescription, @NonNull MatchResultScore homeResult, @NonNull MatchResultScore awayResult, @NonNull Boolean ownMatch, @NonNull Boolean highlightHome, @NonNull Boolean highlightAway) {
                super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, statusDescription, homeResult, awayResult, ownMatch, highlightHome, highlightAway);
            }
        }
    }
}
