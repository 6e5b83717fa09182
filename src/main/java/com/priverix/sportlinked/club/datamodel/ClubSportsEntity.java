/*
 * Lists the sports a club offers under its club id. The ClubSport key holds a JSON array read into
 * the list.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubSport;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Sports data.
 */
public class ClubSportsEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   @SerializedName("ClubSport")
   @NonNull
   public List<ClubSport> clubSportList;

   public ClubSportsEntity(@NonNull String clubId,
                           @NonNull List<ClubSport> clubSportList) {
      // Stores the given list as is, so later changes by the caller show through.
      this.clubId = clubId;
      this.clubSportList = clubSportList;
   }

}
