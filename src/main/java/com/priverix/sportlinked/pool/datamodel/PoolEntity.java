/*
 * Gson-mapped, Serializable description of one pool: its competition kind, class name, numeric id,
 * display name and sort order, plus optional previous and next match dates.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PoolEntity implements Serializable
{
    @SerializedName("CompetitionKind")
    @NonNull public CompetitionKind competitionKind;

    @SerializedName("ClassName")
    @NonNull public String className;

    @SerializedName("PoolId")
    @NonNull public Integer poolId;

    @SerializedName("PoolName")
    @NonNull public String poolName;

    @SerializedName("SortOrder")
    @NonNull public Long sortOrder;

    /**
     * Both dates are kept as raw strings. The constructor does not set them, so they stay null
     * unless filled from JSON.
     */
    @SerializedName("PreviousMatchDate")
    @Nullable public String previousMatchDate;

    @SerializedName("NextMatchDate")
    @Nullable public String nextMatchDate;

    public PoolEntity(
            @NonNull CompetitionKind competitionKind,
            @NonNull String className,
            @NonNull Integer poolId,
            @NonNull String poolName,
            @NonNull Long sortOrder)
    {
        this.competitionKind = competitionKind;
        this.className = className;
        this.poolId = poolId;
        this.poolName = poolName;
        this.sortOrder = sortOrder;
    }

    /**
     * Gson matches these constants by name; a JSON value that is not in this list is read as null.
     */
    public enum CompetitionKind {
        TROPHY_COMPETITION,
        FRIENDLY_COMPETITION,
        POST_COMPETITION,
        DEFAULT_COMPETITION,
        YOUTH_COMPETITION,
        EUROPEAN_COMPETITION,
        FOREIGN_COMPETITION,
        NATIONAL_TEAMS,
        TOURNAMENT_COMPETITION
    }
}
