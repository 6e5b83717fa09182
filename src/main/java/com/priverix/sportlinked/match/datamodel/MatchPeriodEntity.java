/*
 * Describes one period of a match: its id, its description, flags for extra time, penalty time,
 * whether it is played and whether to hide it, and its play time.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchPeriodEntity implements Serializable {

    @SerializedName("PeriodId")
    @NonNull
    public Integer periodId;

    @SerializedName("Description")
    @NonNull
    public String description;

    /**
     * The four flags are boxed Booleans, so an absent JSON key gives null, and using one in an if
     * or with ! throws when it is unboxed.
     */
    @SerializedName("IsExtraTime")
    @NonNull
    public Boolean isExtraTime;

    @SerializedName("IsPenaltyTime")
    @NonNull
    public Boolean isPenaltyTime;

    @SerializedName("IsPlayPeriod")
    @NonNull
    public Boolean isPlayPeriod;

    @SerializedName("PlayTime")
    @NonNull
    public Integer playTime;

    @SerializedName("Hide")
    @NonNull
    public Boolean hide;

    public MatchPeriodEntity(@NonNull Integer periodId, @NonNull String description, @NonNull Boolean isExtraTime, @NonNull Boolean isPenaltyTime, @NonNull Boolean isPlayPeriod, @NonNull Integer playTime, @NonNull Boolean hide) {

        this.periodId = periodId;
        this.description = description;
        this.isExtraTime = isExtraTime;
        this.isPenaltyTime = isPenaltyTime;
        this.isPlayPeriod = isPlayPeriod;
        this.playTime = playTime;
        this.hide = hide;
    }
}
