/*
 * Extends the overall ClubWinStatistics totals with a per-sport breakdown. The outer class passes
 * six shared values to ClubWinStatistics and keeps a list of per-sport records. The nested
 * ClubWinStatisticsWithSportEntity passes the same six values for one sport and adds that
 * ClubSport. Both constructors call super with the same argument order.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubSport;
import com.priverix.sportlinked.club.logic.ClubWinStatistics;
import com.priverix.sportlinked.club.logic.ClubWinStatisticsPerSport;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Win Statistics per Sport data.
 */
public class ClubWinStatisticsPerSportEntity extends ClubWinStatistics implements Serializable {
   /**
    * Elements are ClubWinStatisticsPerSport.ClubWinStatisticsWithSport, not the nested class
    * below, so Gson creates that type for each entry.
    */
   @SerializedName("ClubWinStatisticsWithSport")
   public @NonNull List<ClubWinStatisticsPerSport.ClubWinStatisticsWithSport>
         clubWinStatisticsWithSportList;

   public ClubWinStatisticsPerSportEntity(
         @NonNull Double wins, @NonNull Double draws, @NonNull Double losses, @NonNull Integer totalMatches,
         @NonNull List<Club> easyOpponentList, @NonNull List<Club> hardOpponentList,
         @NonNull List<ClubWinStatisticsPerSport.ClubWinStatisticsWithSport>
               clubWinStatisticsWithSportList) {
      // Totals are set by the superclass before the breakdown list is stored.
      super(wins, draws, losses, totalMatches, easyOpponentList, hardOpponentList);

      this.clubWinStatisticsWithSportList = clubWinStatisticsWithSportList;
   }

   /**
    * Per-sport record holding the same counts and opponent lists as the club totals, scoped to one
    * sport.
    */
   public static class ClubWinStatisticsWithSportEntity extends ClubWinStatistics implements Serializable {
      @SerializedName("Sport")
      @NonNull
      public ClubSport sport;

      public ClubWinStatisticsWithSportEntity(@NonNull Double wins, @NonNull Double draws,
                                              @NonNull Double losses, @NonNull Integer totalMatches,
                                              @NonNull List<Club> easyOpponentList,
                                              @NonNull List<Club> hardOpponentList,
                                              @NonNull ClubSport sport) {
         super(wins, draws, losses, totalMatches, easyOpponentList, hardOpponentList);

         // The sport is set only after the shared totals are initialised by super.
         this.sport = sport;
      }
   }
}
