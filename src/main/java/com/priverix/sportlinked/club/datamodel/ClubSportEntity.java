/*
 * Pairs a sport's id with its description text, both required.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Club Sport data.
 */
public class ClubSportEntity implements Serializable {
   @SerializedName("SportId")
   @NonNull
   public String sportId;

   @SerializedName("SportDescription")
   @NonNull
   public String sportDescription;

   /**
    * Both are Strings, so argument order alone decides which is which: id first, description
    * second.
    */
   public ClubSportEntity(@NonNull String sportId, @NonNull String sportDescription) {
      this.sportId = sportId;
      this.sportDescription = sportDescription;
   }
}
