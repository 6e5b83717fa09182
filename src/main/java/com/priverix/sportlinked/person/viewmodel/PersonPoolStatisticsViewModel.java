/*
 * Builds one display row of a person's statistics within a single pool. The row holds the
 * competition title, a class-pool subtitle, the team's ranking, five numeric statistics and five
 * flags from the max helper. Everything is computed in the constructor, and the getters expose the
 * stored values.
 */
package com.priverix.sportlinked.person.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;

public class PersonPoolStatisticsViewModel {
    /**
     * The flags default to false. The constructor sets one to true only when max.isMax reports its
     * index.
     */
    public boolean statistic1Max;
    public boolean statistic2Max;
    public boolean statistic3Max;
    public boolean statistic4Max;
    public boolean statistic5Max;
    public final String title;
    public final String subTitle;
    public final String ranking;
    public final Double statistic1;
    public final Double statistic2;
    public final Double statistic3;
    public final Double statistic4;
    public final Double statistic5;
    public final String functionDescription;

    public PersonPoolStatisticsViewModel(final TeamPersonStatistics personStatistics, final TeamPersonStatisticsWithMax max, final Team team, final Pool pool, PoolCompetitionData data, final Context context) {
        // Looks up the team's position in data.poolStanding and inserts it as text into the
        // position format resource.
        ranking = context.getString(R.string.position_format_string, String.valueOf(data.poolStanding.getPositionOf(team)));
        title = pool.getCompetitionKindName(context);
        // Joins class name and pool name with a hyphen. For example, class "A" and pool "2" give
        // "A-2".
        subTitle = pool.className + "-" + pool.poolName;
        // The statistic list must have at least five entries, or get throws
        // IndexOutOfBoundsException. Indexes 0 to 4 fill statistic1 to statistic5.
        statistic1 = personStatistics.statisticList.get(0).value;
        statistic2 = personStatistics.statisticList.get(1).value;
        statistic3 = personStatistics.statisticList.get(2).value;
        statistic4 = personStatistics.statisticList.get(3).value;
        statistic5 = personStatistics.statisticList.get(4).value;

        functionDescription = TeamPersonExtension.getFunctionText(personStatistics);

        // The index passed is the statistic number minus one, so index 0 decides statistic1Max.
        if (max.isMax(personStatistics, 0)) {
            statistic1Max = true;
        }

        if (max.isMax(personStatistics, 1)) {
            statistic2Max = true;
        }

        if (max.isMax(personStatistics, 2)) {
            statistic3Max = true;
        }

        if (max.isMax(personStatistics, 3)) {
            statistic4Max = true;
        }

        if (max.isMax(personStatistics, 4)) {
            statistic5Max = true;
        }
    }

    public String getFunctionDescription() {
        return functionDescription;
    }

    /**
     * Returns VISIBLE whatever the function description holds.
     */
    public int getFunctionTextVisibility() {
        return View.VISIBLE;
    }

    public String getRanking() {
        return ranking;
    }

    public Double getStatistic1() {
        return statistic1;
    }

    public Double getStatistic2() {
        return statistic2;
    }

    public Double getStatistic3() {
        return statistic3;
    }

    public Double getStatistic4() {
        return statistic4;
    }

    public Double getStatistic5() {
        return statistic5;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatistic1Max() {
        return statistic1Max;
    }

    public boolean isStatistic2Max() {
        return statistic2Max;
    }

    public boolean isStatistic3Max() {
        return statistic3Max;
    }

    public boolean isStatistic4Max() {
        return statistic4Max;
    }

    public boolean isStatistic5Max() {
        return statistic5Max;
    }
}
