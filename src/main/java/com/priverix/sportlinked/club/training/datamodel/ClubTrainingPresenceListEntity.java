/*
 * Carries one club training's presence list in the form exchanged with the server. Gson maps each
 * field to the JSON key in its SerializedName, and the nested attendee entity adds a Presence to
 * the club attendee data. The constructor fills only the required fields, so personId and domain
 * stay null unless they are set directly or by deserialization.
 */
package com.priverix.sportlinked.club.training.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.training.logic.ClubTrainingPresenceList;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.presence.logic.Presence;
import com.priverix.sportlinked.presence.logic.PresenceList;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubTrainingPresenceListEntity extends PresenceList implements Serializable {

    @SerializedName(value = "ClubId")
    public
    @NonNull
    String clubId;

    @SerializedName(value = "PersonId")
    public
    @Nullable
    String personId;

    @SerializedName(value = "Domain")
    public
    @Nullable
    String domain;

    @SerializedName(value = "Timestamp")
    public
    @NonNull
    String timestamp;

    @SerializedName(value = "EventUID")
    public
    @NonNull
    String eventUID;

    @SerializedName(value = "TrainingId")
    public
    @NonNull
    Integer trainingId;

    /**
     * The element type is the logic-layer subclass, so Gson builds each entry directly as a
     * ClubTrainingAttendee, which implements PresencePerson.
     */
    @SerializedName(value = "ClubTrainingAttendee")
    public
    @NonNull
    List<ClubTrainingPresenceList.ClubTrainingAttendee> clubTrainingAttendeeList;

    public ClubTrainingPresenceListEntity(@NonNull String clubId, @NonNull String timestamp, @NonNull String eventUID, @NonNull Integer trainingId, @NonNull List<ClubTrainingPresenceList.ClubTrainingAttendee> clubTrainingAttendeeList) {
        this.clubId = clubId;
        this.timestamp = timestamp;
        this.eventUID = eventUID;
        this.trainingId = trainingId;
        this.clubTrainingAttendeeList = clubTrainingAttendeeList;
    }

    /**
     * Passes its first eight constructor arguments to ClubAttendee unchanged and stores the
     * presence itself.
     */
    public static class ClubTrainingAttendeeEntity extends ClubAttendee implements Serializable {

        @SerializedName(value = "Presence")
        public @NonNull Presence presence;

        public ClubTrainingAttendeeEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer personInternalId, @NonNull String clubId, @NonNull Boolean isManager, @NonNull Presence presence) {
            super(personId, lastName, gender, privacyLevel ,relationType, personInternalId, clubId, isManager);
            this.presence = presence;
        }
    }
}
