/*
 * Exposes a person-statistics list and a per-column isMax check on one of its entries.
 */
package com.priverix.sportlinked.team.helper;

import com.priverix.sportlinked.team.logic.TeamPersonStatistics;

import java.util.List;

public interface TeamPersonStatisticsWithMax {

    boolean isMax(TeamPersonStatistics statistics, int column);
    List<TeamPersonStatistics> getList();
}
