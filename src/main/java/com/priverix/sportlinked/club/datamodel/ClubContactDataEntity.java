/*
 * Holds a club's contact details keyed by its club id. Only the id is set by the constructor;
 * website, founding value, phone, e-mail and facility stay null until set or filled from JSON.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.facility.logic.Facility;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Contact Data about a club
 */
public class ClubContactDataEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   @SerializedName("Website")
   @Nullable
   public String website;

   /**
    * Kept as a raw String, so whatever format the source sends passes through unparsed.
    */
   @SerializedName("Founded")
   @Nullable
   public String founded;

   @SerializedName("PhoneNumber")
   @Nullable
   public String phoneNumber;

   @SerializedName("Email")
   @Nullable
   public String email;

   /**
    * Nested Facility object read from the Facility key.
    */
   @SerializedName("Facility")
   @Nullable
   public Facility facility;

   public ClubContactDataEntity(@NonNull String clubId) {
      this.clubId = clubId;
   }
}
