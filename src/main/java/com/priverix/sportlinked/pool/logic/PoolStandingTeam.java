package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.pool.datamodel.PoolStandingTeamEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;

/**
 * Adds nothing to the entity. The arguments are handed on in the same order they are declared, so
 * any reordering must be kept in sync with the superclass constructor.
 */
public class PoolStandingTeam extends PoolStandingTeamEntity {

    public PoolStandingTeam(@NonNull String publicTeamId,
                            @NonNull String name,
                            @NonNull String shortName,
                            @NonNull String playDay,
                            @NonNull String poolName,
                            @NonNull Boolean ownTeam,
                            @NonNull TeamEntity.Gender gender,
                            @NonNull Club club,
                            @NonNull Integer matchesPlayed,
                            @NonNull Integer wins,
                            @NonNull Integer draws,
                            @NonNull Integer losses,
                            @NonNull Integer goalsFor,
                            @NonNull Integer goalsAgainst,
                            @NonNull Integer points,
                            @NonNull Integer position,
                            @NonNull Integer goalDifference,
                            @NonNull Integer penalties) {
        super(publicTeamId, name, shortName, playDay, poolName, ownTeam, gender, club, matchesPlayed, wins, draws, losses, goalsFor, goalsAgainst, points, position, goalDifference, penalties);
    }

}
