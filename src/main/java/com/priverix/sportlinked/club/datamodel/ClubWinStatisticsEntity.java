/*
 * Summarises a club's match record: wins, draws, losses, a match count, an optional first-match
 * value and two lists of opponent clubs. Everything but firstMatch is set by the constructor.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Win Statistics data.
 */
public class ClubWinStatisticsEntity implements Serializable {
   /**
    * Wins, draws and losses are Doubles while totalMatches is an Integer, so the outcome counts
    * accept JSON numbers such as 3.0 or 2.5.
    */
   @SerializedName("Wins")
   @NonNull
   public Double wins;

   @SerializedName("Draws")
   @NonNull
   public Double draws;

   @SerializedName("Losses")
   @NonNull
   public Double losses;

   @SerializedName("TotalMatches")
   @NonNull
   public Integer totalMatches;

   /**
    * Raw String that the constructor leaves null.
    */
   @SerializedName("FirstMatch")
   @Nullable
   public String firstMatch;

   /**
    * Opponents are full Club objects from the EasyOpponent key. The list may be empty but is
    * non-null by contract.
    */
   @SerializedName("EasyOpponent")
   @NonNull
   public List<Club> easyOpponentList;

   @SerializedName("HardOpponent")
   @NonNull
   public List<Club> hardOpponentList;

   /**
    * firstMatch is not a parameter; assign it afterwards or leave it null.
    */
   public ClubWinStatisticsEntity(@NonNull Double wins, @NonNull Double draws, @NonNull Double losses,
                                  @NonNull Integer totalMatches,
                                  @NonNull List<Club> easyOpponentList,
                                  @NonNull List<Club> hardOpponentList) {
      this.wins = wins;
      this.draws = draws;
      this.losses = losses;
      this.totalMatches = totalMatches;
      this.easyOpponentList = easyOpponentList;
      this.hardOpponentList = hardOpponentList;
   }
}
