/*
 * Groups the three outfits a club plays in, home, away and reserve, each read from its own JSON
 * key. The constructor requires all three and stores them as given.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Outfit;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Club Colors data.
 */
public class ClubColorsEntity implements Serializable {
   /**
    * Typed as the logic-layer Outfit, so Gson builds an Outfit from the HomeOutfit object.
    */
   @SerializedName("HomeOutfit")
   @NonNull
   public Outfit homeOutfit;

   @SerializedName("AwayOutfit")
   @NonNull
   public Outfit awayOutfit;

   @SerializedName("ReserveOutfit")
   @NonNull
   public Outfit reserveOutfit;

   public ClubColorsEntity(@NonNull Outfit homeOutfit, @NonNull Outfit awayOutfit, @NonNull Outfit reserveOutfit) {
      this.homeOutfit = homeOutfit;
      this.awayOutfit = awayOutfit;
      this.reserveOutfit = reserveOutfit;
   }
}
