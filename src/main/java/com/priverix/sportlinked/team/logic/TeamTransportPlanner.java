package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamTransportPlannerEntity;

import java.util.List;

/**
 * Keeps assigned drivers apart from eligible ones for the same team.
 */
public class TeamTransportPlanner extends TeamTransportPlannerEntity {
    public TeamTransportPlanner(@NonNull String teamId, @NonNull List<TeamPerson> assignedDrivers, @NonNull List<TeamPerson> eligibleDrivers) {
        super(teamId, assignedDrivers, eligibleDrivers);
    }
}
