/*
 * Gson-mapped digital pass for the user, holding the birth date and pass label as strings, an
 * access card flag, a list of trainer licenses and an optional season description. This type keeps
 * dates as raw strings and parses none of them.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserDigitalPass;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserDigitalPassEntity implements Serializable {

    @SerializedName("DateOfBirth")
    @NonNull
    public String dateOfBirth;
    @SerializedName("DigitalPassLabel")
    @NonNull
    public String digitalPassLabel;
    @SerializedName("AccessCard")
    @NonNull
    public Boolean accessCard;
    @SerializedName("TrainerLicense")
    @NonNull
    public List<UserDigitalPass.TrainerLicense> trainerLicenseList;
    /**
     * Optional and not in the constructor, so it stays null unless the JSON or a caller sets it.
     */
    @SerializedName("SeasonDescription")
    @Nullable
    public String seasonDescription;

    public UserDigitalPassEntity(@NonNull String dateOfBirth, @NonNull String digitalPassLabel, @NonNull Boolean accessCard, @NonNull List<UserDigitalPass.TrainerLicense> trainerLicenseList) {
        this.dateOfBirth = dateOfBirth;
        this.digitalPassLabel = digitalPassLabel;
        this.accessCard = accessCard;
        this.trainerLicenseList = trainerLicenseList;
    }

    /**
     * One trainer license, with four required text fields set by the constructor and two optional
     * UEFA fields that the constructor leaves null.
     */
    public static class TrainerLicenseEntity implements Serializable {

        @SerializedName("LicenseCodeDescription")
        @NonNull
        public String licenseCodeDescription;
        @SerializedName("GameTypeDescription")
        @NonNull
        public String gameTypeDescription;
        /**
         * Qualification start and end are plain strings, so comparing or validating them needs
         * parsing first.
         */
        @SerializedName("QualificationDate")
        @NonNull
        public String qualificationDate;
        @SerializedName("QualificationEnds")
        @NonNull
        public String qualificationEnds;
        /**
         * Nullable boxed flag, so a missing value differs from false and must be null-checked
         * before unboxing.
         */
        @SerializedName("IsUefaLicense")
        @Nullable
        public Boolean isUefaLicense;
        @SerializedName("UefaLicenseName")
        @Nullable
        public String uefaLicenseName;

        public TrainerLicenseEntity(@NonNull String licenseCodeDescription, @NonNull String gameTypeDescription, @NonNull String qualificationDate, @NonNull String qualificationEnds) {
            this.licenseCodeDescription = licenseCodeDescription;
            this.gameTypeDescription = gameTypeDescription;
            this.qualificationDate = qualificationDate;
            this.qualificationEnds = qualificationEnds;
        }
    }
}
