/*
 * Wraps a club's sponsor list read from the Sponsor key. The nested SponsorEntity describes one
 * sponsor by category, name and optional image.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubSponsors;
import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Sponsors data.
 */
public class ClubSponsorsEntity implements Serializable {
   /**
    * Elements are typed as ClubSponsors.Sponsor, so Gson builds that class for each entry.
    */
   @SerializedName("Sponsor")
   @NonNull
   public List<ClubSponsors.Sponsor> sponsorList;

   public static class SponsorEntity implements Serializable {
      @SerializedName("Category")
      @NonNull
      public String category;

      @SerializedName("Name")
      @NonNull
      public String name;

      @SerializedName("Image")
      @Nullable
      public Image image;

      /**
       * Takes name before category, the reverse of field order. Both are Strings, so swapped
       * arguments compile and silently mix them up.
       */
      public SponsorEntity(@NonNull String name, @NonNull String category) {
         this.category = category;
         this.name = name;
      }
   }

   public ClubSponsorsEntity(@NonNull List<ClubSponsors.Sponsor> sponsorList) {
      this.sponsorList = sponsorList;
   }
}
