/*
 * Adds a club-scoped internal number and the club id to the base Person. Person receives id, last
 * name, gender, privacy level and relation type.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entity to contain data about a Club Person data.
 */
public class ClubPersonEntity extends Person implements Serializable {
   /**
    * Integer read from the PersonInternalId key, separate from the String personId held by Person.
    */
   @SerializedName("PersonInternalId")
   @NonNull
   public Integer personInternalId;

   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   public ClubPersonEntity(@NonNull String personId, @NonNull String lastName,
                           @NonNull PersonEntity.Gender gender,
                           @NonNull PersonEntity.PrivacyLevel privacyLevel,
                           @NonNull PersonEntity.RelationType relationType,
                           @NonNull Integer personInternalId, @NonNull String clubId) {
      // Person is built first with the five shared values; the two club fields follow.
      super(personId, lastName, gender, privacyLevel, relationType);
      this.personInternalId = personInternalId;
      this.clubId = clubId;
   }
}
