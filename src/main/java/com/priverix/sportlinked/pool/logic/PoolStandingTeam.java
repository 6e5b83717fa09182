/*
 * One row in a pool standing: a team's identity, sport, gender and club, together with its
 * position and match figures such as points, goal difference, wins, draws, losses, goals for and
 * against, and penalty points. All values go unchanged to the entity constructor, and the class
 * adds no logic.
 */
package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.pool.datamodel.PoolStandingTeamEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;

public class PoolStandingTeam extends PoolStandingTeamEntity {

    /**
     * The argument order must match the entity constructor exactly, since many neighbouring
     * parameters share the Integer type and a swap would still compile.
     */
    public PoolStandingTeam(@NonNull String publicTeamId,
                            @NonNull String teamCode,
                            @NonNull String teamName,
                            @NonNull String sportId,
                            @NonNull String sportDescription,
                            @NonNull Boolean localTeam,
                            @NonNull TeamEntity.Gender gender,
                            @NonNull Club club,
                            @NonNull Integer position,
                            @NonNull Integer totalMatches,
                            @NonNull Integer totalPoints,
                            @NonNull Integer goalsDifference,
                            @NonNull Integer won,
                            @NonNull Integer draw,
                            @NonNull Integer lost,
                            @NonNull Integer goalsFor,
                            @NonNull Integer goalsAgainst,
                            @NonNull Integer penaltyPoints) {
        super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, position, totalMatches, totalPoints, goalsDifference, won, draw, lost, goalsFor, goalsAgainst, penaltyPoints);
    }

}
