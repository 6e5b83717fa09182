/*
 * Records which modules a club has: an app flag the constructor requires and a video flag that may
 * be absent.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Modules data about a club
 */
public class ClubModulesEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   @SerializedName("HasApp")
   @NonNull
   public Boolean hasApp;

   /**
    * Nullable Boolean, so readers face three cases: true, false and missing.
    */
   @SerializedName("HasVideo")
   @Nullable
   public Boolean hasVideo;

   public ClubModulesEntity(@NonNull String clubId, @NonNull Boolean hasApp) {
      this.clubId = clubId;
      this.hasApp = hasApp;
   }
}
