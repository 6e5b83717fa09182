/*
 * Match event statistics for a team, held both as one overall person list and as separate per-pool
 * lists. Each level implements TeamPersonStatisticsWithMax, returning its own list and passing
 * itself to StatisticsMaxHelper for isMax, so a caller picks a level with
 * getTeamPersonStatisticsForPool and then queries either the same way.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.datamodel.TeamMatchEventStatisticsEntity;
import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyTeamPersonStatisticsWithMax;
import unnamed.StatisticsMaxHelper;

public class TeamMatchEventStatistics extends TeamMatchEventStatisticsEntity implements TeamPersonStatisticsWithMax {

    public TeamMatchEventStatistics(@NonNull List<TeamPersonStatistics> teamPersonStatisticsList, @NonNull List<PoolTeamPersonMatchEventStatistics> poolTeamPersonMatchEventStatisticsList) {
        super(teamPersonStatisticsList, poolTeamPersonMatchEventStatisticsList);
    }

    /**
     * A null pool selects the team-wide statistics. Otherwise the first per-pool entry whose
     * equals accepts the pool is returned; with no such entry an EmptyTeamPersonStatisticsWithMax
     * comes back, so the result is never null.
     */
    public TeamPersonStatisticsWithMax getTeamPersonStatisticsForPool(Pool pool) {
        if(pool == null) return this;

        for (PoolTeamPersonMatchEventStatistics statistics : this.poolTeamPersonMatchEventStatisticsList) {
            if(statistics.equals(pool)) return statistics;
        }

        return new EmptyTeamPersonStatisticsWithMax();
    }

    @Override
    public boolean isMax(TeamPersonStatistics statistics, int column) {
        return StatisticsMaxHelper.isMax(this, statistics, column);
    }

    @Override
    public List<TeamPersonStatistics> getList() {
        return teamPersonStatisticsList;
    }

    /**
     * Statistics for one pool, carrying the pool's kind, class, id, name and sort order alongside
     * its own person list.
     */
    public static class PoolTeamPersonMatchEventStatistics extends TeamMatchEventStatisticsEntity.PoolTeamPersonMatchEventStatisticsEntity implements TeamPersonStatisticsWithMax {

        public PoolTeamPersonMatchEventStatistics(@NonNull PoolEntity.CompetitionKind competitionKind, @NonNull String className, @NonNull Integer poolId, @NonNull String poolName, @NonNull Long sortOrder, @NonNull List<TeamPersonStatistics> teamPersonStatisticsList) {
            super(competitionKind, className, poolId, poolName, sortOrder, teamPersonStatisticsList);
        }

        @Override
        public boolean isMax(TeamPersonStatistics statistics, int column) {
            return StatisticsMaxHelper.isMax(this, statistics, column);
        }

        @Override
        public List<TeamPersonStatistics> getList() {
            return teamPersonStatisticsList;
        }
    }

    /**
     * Returns a fresh, mutable, raw-typed ArrayList on each call, so callers can add to it without
     * affecting other callers.
     */
    public static List emptyList() {
        return TeamMatchEventStatistics.newList();
    }

    public static List newList(){
        return new ArrayList();
    }

}
