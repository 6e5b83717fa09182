/*
 * Holds one event's presence list in the form it is exchanged as JSON, where Gson maps each field
 * to the capitalised key in its SerializedName annotation. The constructor fills only the five
 * non-null fields, so domain and personId stay null until they are set directly. The attendee list
 * is declared with the logic-layer ClubEventAttendee type, so Gson builds list elements of that
 * subclass. The nested ClubEventAttendeeEntity adds a Presence to the attendee data it inherits
 * from ClubAttendee.
 */
package com.priverix.sportlinked.club.event.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.event.logic.ClubEventPresenceList;
import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.presence.logic.Presence;
import com.priverix.sportlinked.presence.logic.PresenceList;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubEventPresenceListEntity extends PresenceList implements Serializable {
    /**
     * Domain and PersonId are optional, matching the nullable query parameters of the same names
     * in the presence list service.
     */
    @SerializedName("Domain")
    @Nullable
    public String domain;
    @SerializedName("PersonId")
    @Nullable
    public String personId;
    @SerializedName("ClubId")
    @NonNull
    public String clubId;
    @SerializedName("Timestamp")
    @NonNull
    public String timestamp;
    @SerializedName("EventUID") // unique identifier of given event
    @NonNull
    public String eventUID;
    @SerializedName("CalendarId")
    @NonNull
    public Integer calendarId;
    @SerializedName("ClubEventAttendee")
    @NonNull
    public List<ClubEventPresenceList.ClubEventAttendee> clubEventAttendeeList;

    /**
     * super() runs the PresenceList no-argument constructor before any field is assigned. The list
     * reference is stored as given, not copied, so later changes made by the caller show up in
     * this object.
     */
    public ClubEventPresenceListEntity(@NonNull final String clubId, @NonNull final String timestamp, @NonNull final String eventUID, @NonNull final Integer calendarId, @NonNull final List<ClubEventPresenceList.ClubEventAttendee> clubEventAttendeeList) {
        super();
        this.clubId = clubId;
        this.timestamp = timestamp;
        this.eventUID = eventUID;
        this.calendarId = calendarId;
        this.clubEventAttendeeList = clubEventAttendeeList;
    }

    public static class ClubEventAttendeeEntity extends ClubAttendee implements Serializable {
        @SerializedName("Presence")
        @NonNull
        public Presence presence;

        /**
         * The first eight arguments go to ClubAttendee unchanged, and only presence is kept at
         * this level.
         */
        public ClubEventAttendeeEntity(@NonNull final String personId, @NonNull final String lastName, @NonNull final PersonEntity.Gender gender, @NonNull final PersonEntity.PrivacyLevel privacyLevel, @NonNull final PersonEntity.RelationType relationType, @NonNull final Integer personInternalId, @NonNull final String clubId, @NonNull final Boolean isManager, @NonNull final Presence presence) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, isManager);

            this.presence = presence;
        }
    }
}
