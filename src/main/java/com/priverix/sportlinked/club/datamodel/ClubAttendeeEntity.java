/*
 * Holds one club attendee. The identity and club fields are handed to the ClubPerson superclass
 * constructor. This class keeps the manager flag plus up to two e-mail addresses and two mobile
 * numbers, each mapped by Gson from its own JSON key.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain Club Attendee data.
 */
public class ClubAttendeeEntity extends ClubPerson implements Serializable {
   @SerializedName("IsManager")
   @NonNull
   public Boolean isManager;

   @SerializedName("Email")
   @Nullable
   public String email;

   /**
    * Second e-mail address. The constructor never sets it, so it stays null unless assigned or
    * filled from an Email2 value.
    */
   @SerializedName("Email2")
   @Nullable
   public String email2;

   @SerializedName("Mobile")
   @Nullable
   public String mobile;

   @SerializedName("Mobile2")
   @Nullable
   public String mobile2;

   public ClubAttendeeEntity(@NonNull String personId,
                         @NonNull String lastName,
                         @NonNull PersonEntity.Gender gender,
                         @NonNull PersonEntity.PrivacyLevel privacyLevel,
                         @NonNull PersonEntity.RelationType relationType,
                         @NonNull Integer personInternalId,
                         @NonNull String clubId,
                         @NonNull Boolean isManager) {
      // The first seven arguments go to ClubPerson in the same order. The optional contact fields
      // are left null.
      super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId);
      this.isManager = isManager;
   }
}
