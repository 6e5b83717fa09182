package unnamed;

import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;
import com.priverix.sportlinked.team.logic.TeamMatchEventStatistics;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;

import java.util.List;

/**
 * The statistics of a pool the team has none for: no rows, so no maximum either.
 */
public final class EmptyTeamPersonStatisticsWithMax implements TeamPersonStatisticsWithMax {
    @Override
    public boolean isMax(TeamPersonStatistics statistics, int column) {
        // With no rows there is no maximum, so no cell is ever marked.
        return false;
    }

    @Override
    public List<TeamPersonStatistics> getList() {
        // Returns the shared empty statistics list rather than building a new one.
        return TeamMatchEventStatistics.emptyList();
    }
}
