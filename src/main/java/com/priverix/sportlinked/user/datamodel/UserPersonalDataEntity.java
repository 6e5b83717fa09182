/*
 * Gson-mapped personal data of the user. The constructor sets two required flags, the person, the
 * address, the communication details and the consents. Opt-in, photo settings, person id, domain,
 * minor flag and birth date are optional and start null. Nested types describe the opt-in choices,
 * the address and the photo change window.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.logic.Communication;
import com.priverix.sportlinked.user.logic.Consents;
import com.priverix.sportlinked.user.logic.UserPersonalData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPersonalDataEntity implements Serializable {

    @SerializedName("PrivacyLevelOwnerSet")
    @NonNull
    public Boolean privacyLevelOwnerSet;
    @SerializedName("MemberChangeAllowed")
    @NonNull
    public Boolean memberChangeAllowed;
    /**
     * Nullable, so a missing OptIn object leaves both newsletter choices unknown rather than
     * false.
     */
    @SerializedName("OptIn")
    @Nullable
    public UserPersonalData.OptIn optIn;
    /**
     * Required person object, which reuses the person module's logic type.
     */
    @SerializedName("Person")
    @NonNull
    public Person person;
    @SerializedName("Address")
    @NonNull
    public UserPersonalData.Address address;
    @SerializedName("Communication")
    @NonNull
    public Communication communication;
    @SerializedName("Consents")
    @NonNull
    public Consents consents;
    @SerializedName("PersonPhotoSettings")
    @Nullable
    public UserPersonalData.PersonPhotoSettings personPhotoSettings;
    @SerializedName("PersonId")
    @Nullable
    public String personId;
    @SerializedName("Domain")
    @Nullable
    public String domain;
    /**
     * Boxed and nullable, so an absent Minor key stays null and callers must check for null before
     * unboxing.
     */
    @SerializedName("Minor")
    @Nullable
    public Boolean minor;
    @SerializedName("DateOfBirth")
    @Nullable
    public String dateOfBirth;

    public UserPersonalDataEntity(@NonNull Boolean privacyLevelOwnerSet, @NonNull Boolean memberChangeAllowed, @NonNull Person person, @NonNull UserPersonalData.Address address, @NonNull Communication communication, @NonNull Consents consents) {
        this.privacyLevelOwnerSet = privacyLevelOwnerSet;
        this.memberChangeAllowed = memberChangeAllowed;
        this.person = person;
        this.address = address;
        this.communication = communication;
        this.consents = consents;
    }

    public static class OptInEntity implements Serializable {

        @SerializedName("SoccerNewsletter")
        @NonNull
        public Boolean soccerNewsletter;
        @SerializedName("SoccerPartnerMailing")
        @NonNull
        public Boolean soccerPartnerMailing;

        public OptInEntity(@NonNull Boolean soccerNewsletter, @NonNull Boolean soccerPartnerMailing) {
            this.soccerNewsletter = soccerNewsletter;
            this.soccerPartnerMailing = soccerPartnerMailing;
        }
    }

    /**
     * All address parts are nullable and there is no constructor, so Gson fills only the keys that
     * are present and the rest stay null.
     */
    public static class AddressEntity implements Serializable {

        @SerializedName("StreetName")
        @Nullable
        public String streetName;
        /**
         * Holds the numeric part only, while AddressNumberAppendix holds any letters, for example
         * number 12 with appendix A.
         */
        @SerializedName("AddressNumber")
        @Nullable
        public Integer addressNumber;
        @SerializedName("AddressNumberAppendix")
        @Nullable
        public String addressNumberAppendix;
        @SerializedName("ZipCode")
        @Nullable
        public String zipCode;
        @SerializedName("City")
        @Nullable
        public String city;
        @SerializedName("CountryCode")
        @Nullable
        public String countryCode;
    }

    /**
     * Begin and End are raw strings that are not parsed here, and IsChangeAllowed is a separate
     * flag, so this type does not check the three values against each other.
     */
    public static class PersonPhotoSettingsEntity implements Serializable {

        @SerializedName("Begin")
        @NonNull
        public String begin;
        @SerializedName("End")
        @NonNull
        public String end;
        @SerializedName("IsChangeAllowed")
        @NonNull
        public Boolean isChangeAllowed;

        public PersonPhotoSettingsEntity(@NonNull String begin, @NonNull String end, @NonNull Boolean isChangeAllowed) {
            this.begin = begin;
            this.end = end;
            this.isChangeAllowed = isChangeAllowed;
        }
    }

}
