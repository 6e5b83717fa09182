/*
 * Adds date parts of the inherited firstMatch value to the win statistics entity, whose
 * constructor only forwards totals and opponent lists. Each getter converts firstMatch with
 * DateUtil.toUnixTimestamp, loads it into a Calendar in the default time zone, and reads one
 * field.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamWinStatisticsEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class TeamWinStatistics extends TeamWinStatisticsEntity {
    public TeamWinStatistics(@NonNull Double wins, @NonNull Double draws, @NonNull Double losses, @NonNull Integer totalMatches, @NonNull List<Team> easyOpponentList, @NonNull List<Team> hardOpponentList) {
        super(wins, draws, losses, totalMatches, easyOpponentList, hardOpponentList);
    }

   public int getDay(){
       Calendar calendar = Calendar.getInstance();
       calendar.setTimeInMillis(DateUtil.toUnixTimestamp(firstMatch));
       return calendar.get(Calendar.DAY_OF_MONTH);
   }

    public int getMonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.toUnixTimestamp(firstMatch));
        // Calendar.MONTH is zero-based, so January gives 0, while getDay and getYear return the
        // usual numbers.
        return calendar.get(Calendar.MONTH);
    }

public int getYear(){
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(DateUtil.toUnixTimestamp(firstMatch));
    return calendar.get(Calendar.YEAR);
}

}
