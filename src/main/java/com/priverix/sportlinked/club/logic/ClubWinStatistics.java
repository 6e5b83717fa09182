/*
 * Adds the date parts of firstMatch to a club's win, draw and loss totals. Each getter converts
 * firstMatch with DateUtil.toUnixTimestamp and reads one field from its own Calendar, which uses
 * the device's default time zone.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubWinStatisticsEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class ClubWinStatistics extends ClubWinStatisticsEntity {
    public ClubWinStatistics(@NonNull Double wins, @NonNull Double draws, @NonNull Double losses, @NonNull Integer totalMatches, @NonNull List<Club> easyOpponentList, @NonNull List<Club> hardOpponentList) {
        super(wins, draws, losses, totalMatches, easyOpponentList, hardOpponentList);
    }

    public int getDay() {
        Calendar calendar = Calendar.getInstance();
        // setTimeInMillis expects milliseconds since the epoch, so toUnixTimestamp must return
        // that unit.
        calendar.setTimeInMillis(DateUtil.toUnixTimestamp(firstMatch));

        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.MONTH counts from zero, so a first match in March returns 2, not 3.
     */
    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.toUnixTimestamp(firstMatch));

        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.toUnixTimestamp(firstMatch));

        return calendar.get(Calendar.YEAR);
    }
}
