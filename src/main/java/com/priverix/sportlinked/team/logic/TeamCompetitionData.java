/*
 * Domain wrapper over TeamCompetitionDataEntity holding a team's pools and two MatchResults sets,
 * one unbound and one for club matches, all passed straight to the base constructor.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.datamodel.TeamCompetitionDataEntity;

import java.util.List;

public class TeamCompetitionData extends TeamCompetitionDataEntity {

    public TeamCompetitionData(@NonNull List<Pool> poolList, @NonNull MatchResults unboundMatchResults, @NonNull MatchResults sportlinkClubMatchResults) {
        super(poolList, unboundMatchResults, sportlinkClubMatchResults);
    }
}
