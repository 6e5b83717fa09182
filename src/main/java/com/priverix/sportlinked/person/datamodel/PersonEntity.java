/*
 * Gson-mapped core record for a person, with required identity fields and optional name parts,
 * photo and age class. The three nested enums are read by constant name, so JSON values must match
 * the spelling, including the mixed-case Gender values.
 */
package com.priverix.sportlinked.person.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonEntity implements Serializable {
    @SerializedName("PersonId")
    public @NonNull String personId;
    @SerializedName("FirstName")
    public @Nullable String firstName;
    @SerializedName("Infix")
    public @Nullable String infix;
    @SerializedName("LastName")
    public @NonNull String lastName;
    @SerializedName("Initials")
    public @Nullable String initials;
    @SerializedName("Gender")
    public @NonNull Gender gender;
    @SerializedName("PrivacyLevel")
    public @NonNull PrivacyLevel privacyLevel;
    @SerializedName("RelationType")
    public @NonNull RelationType relationType;
    @SerializedName("Photo")
    public @Nullable Image photo;
    @SerializedName("AgeClassName")
    public @Nullable String ageClassName;

    /**
     * Sets only the non-null fields. First name, infix, initials, photo and age class stay null
     * unless Gson or a caller fills them.
     */
    public PersonEntity(@NonNull final String personId, @NonNull final String lastName, @NonNull final Gender gender, @NonNull final PrivacyLevel privacyLevel, @NonNull final RelationType relationType) {
        this.personId = personId;
        this.lastName = lastName;
        this.gender = gender;
        this.privacyLevel = privacyLevel;
        this.relationType = relationType;
    }

    public enum PrivacyLevel {PRIVATE, LIMITED, NORMAL, OPEN}

    public enum Gender {Male, Female, Unknown}

    public enum RelationType {KERNELMEMBER, KERNELMEMBER_ASPIRANT, CLUBMEMBER, CLUBRELATION, CLUBMEMBER_ASPIRANT, GUEST}
}
