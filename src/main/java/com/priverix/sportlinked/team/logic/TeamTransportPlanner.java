/*
 * Typed wrapper that passes a team id and two TeamPerson lists, those always driving and those
 * available to drive, to TeamTransportPlannerEntity unchanged.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamTransportPlannerEntity;

import java.util.List;

public class TeamTransportPlanner extends TeamTransportPlannerEntity {
    public TeamTransportPlanner(@NonNull String publicTeamId, @NonNull List<TeamPerson> teamPersonsAlwaysDrivingList, @NonNull List<TeamPerson> teamPersonsAvailableToDriveList) {
        super(publicTeamId, teamPersonsAlwaysDrivingList, teamPersonsAvailableToDriveList);
    }
}
