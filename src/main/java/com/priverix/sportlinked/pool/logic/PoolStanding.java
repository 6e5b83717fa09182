/*
 * Holds the ranked teams of a pool and looks up the position of a given team.
 */
package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.PoolStandingEntity;
import com.priverix.sportlinked.team.logic.Team;

import java.util.List;

public class PoolStanding extends PoolStandingEntity {

    public PoolStanding(@NonNull List<PoolStandingTeam> poolStandingTeamList) {
        super(poolStandingTeamList);
    }

    public int getPositionOf(Team teamToGetPosition) {
        for (PoolStandingTeam poolStandingTeam : poolStandingTeamList) {
            if (poolStandingTeam.equals(teamToGetPosition)) {
                return poolStandingTeam.position;
            }
        }

        // A team not found in the list is reported at position 1.
        return 1;
    }
}
