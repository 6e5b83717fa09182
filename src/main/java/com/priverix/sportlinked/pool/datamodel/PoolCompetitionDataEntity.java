/*
 * Gson-mapped, Serializable response for one pool's competition data. It holds the inherited match
 * results plus the overall standing, the per-period standings and the top scorers, with a flag for
 * whether results were filtered. The nested PeriodStandingEntity pairs a period number with that
 * period's standing.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolStanding;
import com.priverix.sportlinked.pool.logic.Topscorer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoolCompetitionDataEntity extends MatchResults implements Serializable
{
    /**
     * Boxed, so unlike a primitive boolean it can hold null.
     */
    @SerializedName("ResultsFiltered")
    @NonNull public Boolean resultsFiltered;

    @SerializedName("PoolStanding")
    @NonNull public PoolStanding poolStanding;

    /**
     * The element type is PoolCompetitionData.PeriodStanding, not the nested PeriodStandingEntity
     * declared below.
     */
    @SerializedName("PeriodStanding")
    @NonNull public List<PoolCompetitionData.PeriodStanding> periodStandingList;

    @SerializedName("Topscorers")
    @NonNull public List<Topscorer> topscorersList;

    public PoolCompetitionDataEntity(
            @NonNull List<MatchResult> matchResultList,
            @NonNull Boolean resultsFiltered,
            @NonNull PoolStanding poolStanding,
            @NonNull List<PoolCompetitionData.PeriodStanding> periodStandingList,
            @NonNull List<Topscorer> topscorersList)
    {
        // The match list goes to the MatchResults constructor; the remaining arguments are stored
        // here.
        super(matchResultList);
        this.resultsFiltered = resultsFiltered;
        this.poolStanding = poolStanding;
        this.periodStandingList = periodStandingList;
        this.topscorersList = topscorersList;
    }

    static public class PeriodStandingEntity implements Serializable
    {
        @SerializedName("PeriodNumber")
        @NonNull public Integer periodNumber;

        @SerializedName("PoolStanding")
        @NonNull public PoolStanding poolStanding;

        public PeriodStandingEntity(
                @NonNull Integer periodNumber,
                @NonNull PoolStanding poolStanding)
        {
            this.periodNumber = periodNumber;
            this.poolStanding = poolStanding;
        }
    }
}
