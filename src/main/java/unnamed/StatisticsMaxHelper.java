package unnamed;

import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;

/**
 * Body of TeamPersonStatisticsWithMax.isMax, shared by its implementations.
 */
public final class StatisticsMaxHelper {
    /**
     * True when no row of the set has a higher value in the column and the value is above zero, so
     * ties are all marked and a column of zeros or blanks (negative) marks nobody.
     */
    public static boolean isMax(TeamPersonStatisticsWithMax set, TeamPersonStatistics statistics, int column) {
        // column indexes every row's statistic list, so each row needs more than column entries.
        double value = statistics.statisticList.get(column).value;
        for (TeamPersonStatistics other : set.getList()) {
            if (other.statisticList.get(column).value > value) return false;
        }
        // Example: values 3, 3, 1 mark both 3s. Values 0, 0 mark none.
        return value > 0;
    }
}
