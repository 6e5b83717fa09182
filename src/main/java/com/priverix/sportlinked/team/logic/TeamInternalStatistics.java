/*
 * Team-wide person statistics that meet the TeamPersonStatisticsWithMax contract: getList returns
 * the stored list, and isMax hands this object, the entry and the column to StatisticsMaxHelper,
 * which decides the answer.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamInternalStatisticsEntity;
import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;

import java.util.List;

import unnamed.StatisticsMaxHelper;

public class TeamInternalStatistics extends TeamInternalStatisticsEntity implements TeamPersonStatisticsWithMax {

    public TeamInternalStatistics(@NonNull List<TeamPersonStatistics> teamPersonStatisticsList) {
        super(teamPersonStatisticsList);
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
