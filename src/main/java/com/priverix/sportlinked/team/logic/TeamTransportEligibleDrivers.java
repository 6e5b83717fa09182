/*
 * Typed wrapper that hands a team id and the TeamPerson entries eligible to drive to its entity
 * superclass, adding no logic.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamTransportEligibleDriversEntity;

import java.util.List;

public class TeamTransportEligibleDrivers extends TeamTransportEligibleDriversEntity {
    public TeamTransportEligibleDrivers(@NonNull String publicTeamId, @NonNull List<TeamPerson> eligibleDriversList) {
        super(publicTeamId, eligibleDriversList);
    }
}
