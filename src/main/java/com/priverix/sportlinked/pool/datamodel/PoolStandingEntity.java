/*
 * Gson-mapped, Serializable standing table that holds the ordered team rows and an optional
 * extra-header index.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoolStandingEntity implements Serializable
{
    /**
     * The constructor does not set this field, so it is null unless read from JSON; as a boxed
     * Integer it must be null-checked before it is unboxed.
     */
    @SerializedName("ExtraHeaderPosition")
    @Nullable public Integer extraHeaderPosition;

    @SerializedName("PoolStandingTeam")
    @NonNull public List<PoolStandingTeam> poolStandingTeamList;

    public PoolStandingEntity(
            @NonNull List<PoolStandingTeam> poolStandingTeamList)
    {
        this.poolStandingTeamList = poolStandingTeamList;
    }
}
