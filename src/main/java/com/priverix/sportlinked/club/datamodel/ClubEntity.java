/*
 * Describes one club by the id and name the constructor demands, with an optional logo image,
 * colours and city.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubColors;
import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Club data.
 */
public class ClubEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   @SerializedName("ClubName")
   @NonNull
   public String clubName;

   @SerializedName("ClubLogo")
   @Nullable
   public Image clubLogo;

   /**
    * Typed as the logic-layer ClubColors rather than ClubColorsEntity, so the nested JSON is read
    * into that class.
    */
   @SerializedName("ClubColors")
   @Nullable
   public ClubColors clubColors;

   @SerializedName("City")
   @Nullable
   public String city;

   /**
    * Only the identifying pair is set; logo, colours and city remain null here.
    */
   public ClubEntity(@NonNull String clubId, @NonNull String clubName) {
      this.clubId = clubId;
      this.clubName = clubName;
   }
}
