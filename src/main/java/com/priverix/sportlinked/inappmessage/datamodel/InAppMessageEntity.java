/*
 * Defines the serializable data shape of an in-app message. Each public field has a Gson
 * SerializedName, so the JSON keys come from those annotations rather than from the field names,
 * and the constructor simply assigns every field. The nested addressee type adds a validated flag
 * on top of ClubPerson's fields. The enum lists the program-item kinds a message can refer to. The
 * addressee list is typed with the logic-layer InAppMessage.Addressee subclass, so this data class
 * and that logic class depend on each other.
 */
package com.priverix.sportlinked.inappmessage.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.inappmessage.logic.InAppMessage;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InAppMessageEntity  implements Serializable
{

    /**
     * The message-level flag goes out under key "Validate", while each addressee's flag uses
     * "Validated"; the two keys must not be confused when changing either.
     */
    @SerializedName("Validate")
    @NonNull
    public Boolean validate;

    @SerializedName("Title")
    @NonNull
    public String title;

    @SerializedName("InAppMessageType")
    @NonNull
    public InAppMessageType inAppMessageType;

    @SerializedName("Message")
    @NonNull
    public String message;

    @SerializedName("WithPush")
    @NonNull
    public Boolean withPush;

    /**
     * The JSON key is singular although it holds a list. The constructor stores the caller's list
     * itself, so InAppMessage.addPerson later adds to that same list object.
     */
    @SerializedName("Addressee")
    @NonNull
    public List<InAppMessage.Addressee> addresseeList;

    @SerializedName("ProgramItem")
    @NonNull
    public ProgramItem programItem;

    public InAppMessageEntity(@NonNull Boolean validate, @NonNull String title, @NonNull InAppMessageType inAppMessageType,
                              @NonNull String message, @NonNull Boolean withPush, @NonNull List<InAppMessage.Addressee> addresseeList,
                              @NonNull ProgramItem programItem) {
        this.validate = validate;
        this.title = title;
        this.inAppMessageType = inAppMessageType;
        this.message = message;
        this.withPush = withPush;
        this.addresseeList = addresseeList;
        this.programItem = programItem;
    }

    /**
     * An addressee is a ClubPerson plus a validated flag; the flag is passed through the
     * constructor and is not derived from any other field.
     */
    public static class AddresseeEntity extends ClubPerson implements Serializable
    {
        @SerializedName("Validated")
        @NonNull
        public Boolean validated;

        public AddresseeEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer personInternalId, @NonNull String clubId, @NonNull Boolean validated) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId);
            this.validated = validated;
        }
    }

    /**
     * The four kinds are all program-item related, matching the ProgramItem field every message
     * carries.
     */
    public enum InAppMessageType {
        PROGRAMITEM_MATCH, PROGRAMITEM_CLUBEVENT, PROGRAMITEM_TRAINING, PROGRAMITEM_VOLUNTEERTASK
    }
}
