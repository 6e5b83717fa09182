/*
 * Groups the registrations of one public activity with a CheckType, and Gson binds each field to
 * the JSON key in its annotation. The list holds UnionActivityRegistrations.Registration items,
 * while the nested RegistrationEntity pairs Person data with its own per-person Status.
 */
package com.priverix.sportlinked.union.activity.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrations;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnionActivityRegistrationsEntity implements Serializable
{

    /**
     * Read from the CheckType key, so the JSON string must equal one of these four constant names.
     */
    public enum CheckType
    {
        NONE,
        CHECKIN,
        CHECKOUT,
        BOTH
    }

    /**
     * The constructor hands the id, last name, gender, privacy level and relation type to Person
     * and then sets status, so status is the only field this class adds.
     */
    public static class RegistrationEntity extends Person implements Serializable
    {

        public enum Status
        {
            UNREGISTERED,
            CHECKIN,
            CHECKOUT
        }

        public RegistrationEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Status status)
        {
            super(personId, lastName, gender, privacyLevel, relationType);
            this.status = status;
        }

        @SerializedName("Status")
        @NonNull
        public Status status;
    }

    @SerializedName("PublicActivityId")
    @NonNull
    public String publicActivityId;

    @SerializedName("CheckType")
    @NonNull
    public CheckType checkType;

    /**
     * The constructor stores the given list itself rather than a copy, so later changes made
     * through that list reference show here.
     */
    @SerializedName("Registration")
    @NonNull
    public List<UnionActivityRegistrations.Registration> registrationList;

    public UnionActivityRegistrationsEntity(@NonNull String publicActivityId,
                                            @NonNull CheckType checkType,
                                            @NonNull List<UnionActivityRegistrations.Registration> registrationList)
    {
        this.publicActivityId = publicActivityId;
        this.checkType = checkType;
        this.registrationList = registrationList;
    }
}
