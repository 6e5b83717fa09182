/*
 * Carries the volunteer list for one task of a club as exchanged in JSON, along with optional
 * domain, person, event, timestamp and validate fields. Each volunteer is a club attendee extended
 * with a nullable status of assigned, withdraw or subscribed. ClubVolunteerTaskPresenceList uses
 * that status to separate active volunteers from withdrawn ones.
 */
package com.priverix.sportlinked.club.volunteer.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubVolunteerTaskPresenceListEntity implements Serializable {
    @SerializedName("ClubId")
    @NonNull
    public String clubId;

    @SerializedName("TaskId")
    @NonNull
    public Integer taskId;

    @SerializedName("Domain")
    @Nullable
    public String domain;

    @SerializedName("PersonId")
    @Nullable
    public String personId;

    @SerializedName("EventUID")
    @Nullable
    public String eventUID;

    @SerializedName("Timestamp")
    @Nullable
    public String timestamp;

    /**
     * The list uses the logic-layer ClubVolunteer subclass, so Gson builds those objects directly
     * when it reads this list.
     */
    @SerializedName("ClubVolunteer")
    @NonNull
    public List<ClubVolunteerTaskPresenceList.ClubVolunteer> clubVolunteerList;

    @SerializedName("Validate")
    @Nullable
    public Boolean validate;

    /**
     * Only the club, the task and the list are required; every other field stays null until it is
     * set or read from JSON.
     */
    public ClubVolunteerTaskPresenceListEntity(@NonNull String clubId, @NonNull Integer taskId, @NonNull List<ClubVolunteerTaskPresenceList.ClubVolunteer> clubVolunteerList) {
        this.clubId = clubId;
        this.taskId = taskId;
        this.clubVolunteerList = clubVolunteerList;
    }

    public static class ClubVolunteerEntity extends ClubAttendee implements Serializable {
        /**
         * No SerializedName is given, so Gson uses the constant names as the JSON values, and
         * renaming a constant changes what is read and written.
         */
        public enum Status {
            assigned,
            withdraw,
            subscribed
        }

        /**
         * Gson leaves this null when the status is missing or unknown, and such a volunteer is
         * then counted as neither active nor withdrawn.
         */
        @SerializedName("Status")
        @Nullable
        public ClubVolunteerEntity.Status status;

        /**
         * Every identity field is passed straight to ClubAttendee, and the status is left null.
         */
        public ClubVolunteerEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer personInternalId, @NonNull String clubId, @NonNull Boolean isManager) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, isManager);
        }
    }
}
