/*
 * Groups a person's pool statistics by competition title and function, then totals one group into
 * display strings. Callers first take groups from getGroupedCompetition, then pass a key and its
 * list to calculateStatisticsTotalHeaderCount. That call overwrites the single personCompetition
 * field, so it holds only the last group computed. Reading personCompetition before any
 * calculation throws, since it is lateinit.
 */
package com.priverix.sportlinked.person.viewmodel

import android.content.Context

import com.priverix.sportlinked.R
import com.priverix.sportlinked.constants.Config
import com.priverix.sportlinked.util.Util

class PersonCompetitionStatisticsViewModel(private val listPersonPoolStatisticsViewModel : List<PersonPoolStatisticsViewModel>)  {
    class PersonCompetition (
        val competitionName: String,
        val roleName: String,
        val statisticsTotalCount1: String,
        val statisticsTotalCount2: String,
        val statisticsTotalCount3: String,
        val statisticsTotalCount4: String,
        val statisticsTotalCount5: String,
        val isDisableExpandOption: Boolean
    )
    lateinit var personCompetition: PersonCompetition

    fun calculateStatisticsTotalHeaderCount(
        context: Context,
        stringCompetitionRolePair: Pair<String, String>,
        personPoolStatisticsViewModelList: List<PersonPoolStatisticsViewModel>
    ) {
        // With no statistics, a placeholder is stored: the no-match text as the name, a blank
        // role, five formatted zeros and expansion disabled.
        if (personPoolStatisticsViewModelList.isEmpty()) {
            personCompetition = PersonCompetition(
                competitionName = context.getString(R.string.team_played_no_match),
                roleName = "",
                statisticsTotalCount1 = Util.formatStatistic(0.0),
                statisticsTotalCount2 = Util.formatStatistic(0.0),
                statisticsTotalCount3 = Util.formatStatistic(0.0),
                statisticsTotalCount4 = Util.formatStatistic(0.0),
                statisticsTotalCount5 = Util.formatStatistic(0.0),
                isDisableExpandOption = true
            )
        } else {
            var statisticsTotalCount1 = 0.0
            var statisticsTotalCount2 = 0.0
            var statisticsTotalCount3 = 0.0
            var statisticsTotalCount4 = 0.0
            var statisticsTotalCount5 = 0.0
            // Null statistics count as zero. Counts 3 and 5 depend on the configured federation:
            // either they are ratios recomputed from the running totals on every entry, so the
            // last pass uses the full totals, or they are plain sums. A zero count-1 total makes
            // these Double divisions yield NaN or Infinity rather than throwing.
            personPoolStatisticsViewModelList.forEach {

                statisticsTotalCount1 += it.statistic1 ?: 0.0
                statisticsTotalCount2 += it.statistic2 ?: 0.0
                if (Config.isKNBSB()) {
                    // Example: entries with statistic1 4 and 6 and statistic2 1 and 2 end with 3 /
                    // 10 * 100 = 30.
                    statisticsTotalCount3 = statisticsTotalCount2 / statisticsTotalCount1 * 100
                } else if (Config.isNBB()) {
                    statisticsTotalCount3 += it.statistic3 ?: 0.0
                } else {
                    statisticsTotalCount3 = statisticsTotalCount2 / statisticsTotalCount1
                }

                statisticsTotalCount4 += it.statistic4 ?: 0.0
                if (Config.isKNBSB()) {
                    statisticsTotalCount5 = statisticsTotalCount4 / statisticsTotalCount1 * 100
                } else if (Config.isNBB()) {
                    // This formula adds the summed count 3, not a ratio. Example: totals 2, 10, 4
                    // and 6 for counts 1 to 4 give (10 + 4 + 6) / 2 = 10.
                    statisticsTotalCount5 =
                        (statisticsTotalCount2 + statisticsTotalCount3 + statisticsTotalCount4) / statisticsTotalCount1
                } else {
                    statisticsTotalCount5 += it.statistic5 ?: 0.0
                }
            }
            personCompetition = PersonCompetition(
                competitionName = stringCompetitionRolePair.first,
                roleName = stringCompetitionRolePair.second,
                statisticsTotalCount1 = Util.formatStatistic(statisticsTotalCount1),
                statisticsTotalCount2 = Util.formatStatistic(statisticsTotalCount2),
                statisticsTotalCount3 = Util.formatStatistic(statisticsTotalCount3),
                statisticsTotalCount4 = Util.formatStatistic(statisticsTotalCount4),
                statisticsTotalCount5 = Util.formatStatistic(statisticsTotalCount5),
                isDisableExpandOption = false,
            )
        }
    }

    /**
     * mutableMapOf keeps insertion order, so groups appear in the order their key is first seen,
     * and each group's list keeps the input order.
     */
    fun getGroupedCompetition(): Map<Pair<String, String>, List<PersonPoolStatisticsViewModel>> {
        val groupedModels = mutableMapOf<Pair<String, String>, MutableList<PersonPoolStatisticsViewModel>>()

        listPersonPoolStatisticsViewModel.forEach {
            val key = Pair(it.title, it.functionDescription)
            // A key seen for the first time gets a fresh list. Entries with the same title and
            // function collect under one key.
            val modelList = groupedModels[key] ?: mutableListOf()
            modelList.add(it)
            groupedModels[key] = modelList
        }

        return groupedModels
    }

}
