/*
 * Gson-mapped description of a sport's clock: whether it is cumulative or continuous, and the
 * ordered list of periods.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreboardPeriodInfo implements Serializable {
    /**
     * With a cumulative clock, sums the durations of the periods listed before the first one whose
     * code matches; durations 1200, 1200, 300 give 2400 for the third, and an unmatched code gives
     * the full 2700. Otherwise returns 0, and a null isClockCumulative throws on unboxing.
     */
    public double getPeriodStartTimeSeconds(Scoreboard.Period needsPeriod) {
        if (!isClockCumulative) {
            return 0.0;
        }

        double time_offset = 0.0;
        for (Scoreboard.Period period : periods) {
            if (period.code.equals(needsPeriod.code)) {
                return time_offset;
            }
            time_offset += period.durationSeconds;
        }

        return time_offset;
    }

    @SerializedName("isClockCumulative")
    @NonNull
    public Boolean isClockCumulative;

    @SerializedName("isClockContinuous")
    @NonNull
    public Boolean isClockContinuous;

    @SerializedName("periods")
    @NonNull
    public List<Scoreboard.Period> periods;
}
