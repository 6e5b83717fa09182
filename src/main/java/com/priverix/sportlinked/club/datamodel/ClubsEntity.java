/*
 * Wraps a plain list of Club objects read from the Club key and stored as given.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain data about a list of Clubs.
 */
public class ClubsEntity implements Serializable {
   @SerializedName("Club")
   @NonNull
   public List<Club> clubList;

   public ClubsEntity(@NonNull List<Club> clubList) {
      this.clubList = clubList;
   }
}
