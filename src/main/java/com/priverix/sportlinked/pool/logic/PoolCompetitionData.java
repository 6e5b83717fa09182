/*
 * Bundles a pool's match results with its standing, per-period standings and top scorers, and
 * derives views from the results. The order of matchResultList matters: getLastNMatchesScore reads
 * it from the end to find recent form, while the filter methods keep the original order. Because
 * this class is itself returned as MatchResults when no filtering applies, callers may get either
 * this object or a new holder.
 */
package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.pool.datamodel.PoolCompetitionDataEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.logic.UserCompetitionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoolCompetitionData extends PoolCompetitionDataEntity {

    public PoolCompetitionData(@NonNull List<MatchResult> matchResultList,
                               @NonNull Boolean resultsFiltered,
                               @NonNull PoolStanding poolStanding,
                               @NonNull List<PeriodStanding> periodStandingList,
                               @NonNull List<Topscorer> topscorersList) {
        super(matchResultList, resultsFiltered, poolStanding, periodStandingList, topscorersList);
    }

    /**
     * When teams is zero this object is returned unfiltered; any other value, negative included,
     * builds a new MatchResults holding the same MatchResult objects in which the home or away
     * team is one of the user's own teams.
     */
    public MatchResults filterOnOwnMatches(int teams, UserCompetitionData userCompetitionDataMatches) {
        if (teams == 0) {
            return this;
        } else {
            MatchResults matchResults = new MatchResults(new ArrayList<>());
            for (MatchResult matchResult : matchResultList) {
                if (userCompetitionDataMatches.isOwnTeam(matchResult.homeTeam.publicTeamId) ||
                        userCompetitionDataMatches.isOwnTeam(matchResult.awayTeam.publicTeamId)) {
                    matchResults.matchResultList.add(matchResult);
                }
            }
            return matchResults;
        }
    }

    public int getLastNMatchesScore(Team team, int lastNMatches) {
        int score = 0;

        // Copies before reversing so that matchResultList itself keeps its order.
        List<MatchResult> reversedList = new ArrayList<>(matchResultList);
        Collections.reverse(reversedList);
        for (MatchResult matchResult : reversedList) {
            // A negative lastNMatches never reaches zero, so every final match of the team is then
            // counted.
            if (lastNMatches == 0) {
                break;
            }
            // Match is final and involves the team
            if (matchResult.isFinal() &&
                    (matchResult.homeTeam.equals(team) || matchResult.awayTeam.equals(team))) {
                int remainingScore = 0;
                // When either score is missing the difference stays 0 and the match counts as a
                // draw.
                if (matchResult.homeResult.score != null && matchResult.awayResult.score != null) {
                    if (matchResult.homeTeam.equals(team)) {
                        remainingScore = matchResult.homeResult.score - matchResult.awayResult.score;
                    } else if (matchResult.awayTeam.equals(team)) {
                        remainingScore = matchResult.awayResult.score - matchResult.homeResult.score;
                    }
                }

                // Awards 2 for a win, 1 for a draw and 0 for a loss; for example, if the last
                // three counted matches were won, drawn and lost, the result is 3.
                if (remainingScore < 0) { // Lost
                    score += 0;
                } else if (remainingScore == 0) { // Draw
                    score += 1;
                } else { // Won
                    score += 2;
                }
                --lastNMatches;
            }
        }
        return score;
    }

    public List<String> getPeriodNames() {
        List<String> periodNameList = new ArrayList<>();
        for (PeriodStanding periodStanding : periodStandingList) {
            // Uses the period number as the name, so period 2 becomes "2".
            periodNameList.add(String.valueOf(periodStanding.periodNumber));
        }
        return periodNameList;
    }

    public int totalMatches(Team teamOfInterest) {
        int totalMatches = 0;
        for (MatchResult matchResult : matchResultList) {
            // Counts every listed match involving the team, whether final or not.
            if (matchResult.homeTeam.equals(teamOfInterest) || matchResult.awayTeam.equals(teamOfInterest)) {
                ++totalMatches;
            }
        }
        return totalMatches;
    }

    /**
     * Works like the other overload but matches only the given team's public id; again a zero
     * teams value returns this object unchanged.
     */
    public MatchResults filterOnOwnMatches(int teams, Team team) {
        if (teams == 0) {
            return this;
        } else {
            MatchResults matchResults = new MatchResults(new ArrayList<>());
            for (MatchResult matchResult : matchResultList) {
                if (team.publicTeamId.equals(matchResult.homeTeam.publicTeamId) ||
                        team.publicTeamId.equals(matchResult.awayTeam.publicTeamId)) {
                    matchResults.matchResultList.add(matchResult);
                }
            }
            return matchResults;
        }
    }

    public static class PeriodStanding extends PoolCompetitionDataEntity.PeriodStandingEntity {

        public PeriodStanding(@NonNull Integer periodNumber, @NonNull PoolStanding poolStanding) {
            super(periodNumber, poolStanding);
        }
    }
}
