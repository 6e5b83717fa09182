/*
 * Describes a member's weekly time availability for one club. The top-level object pairs the club
 * id with a TimeAvailability value from the logic package. The nested entity holds one
 * UserVolunteerAvailabilityItem for each day of the week, from Monday to Sunday, each stored under
 * the day's English name as its JSON key. Gson builds the objects from the TimeAvailability
 * endpoint and writes them back when the service sends an update. Like the other entities, each
 * class is Serializable.
 */
package com.priverix.sportlinked.user.volunteer.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerAvailabilityItem;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTimeAvailability;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserVolunteerTimeAvailabilityEntity implements Serializable {

    @SerializedName("Domain")
    @Nullable
    public String domain;

    @SerializedName("PersonId")
    @Nullable
    public String personId;

    @SerializedName("ClubId")
    @NonNull
    public String clubId;

    /**
     * Declared with the logic type UserVolunteerTimeAvailability.TimeAvailability, so Gson builds
     * that type when it reads the TimeAvailability key.
     */
    @SerializedName("TimeAvailability")
    @NonNull
    public UserVolunteerTimeAvailability.TimeAvailability timeAvailability;

    public UserVolunteerTimeAvailabilityEntity(@NonNull String clubId, @NonNull UserVolunteerTimeAvailability.TimeAvailability timeAvailability) {
        this.clubId = clubId;
        this.timeAvailability = timeAvailability;
    }

    /**
     * Holds seven named fields, one per day, in place of a list. Every day is therefore always
     * present as a key in the written JSON, and code reaches a day by its field name, not by an
     * index.
     */
    public static class TimeAvailabilityEntity implements Serializable {

        /**
         * Each day's item also carries its own Weekday integer. Nothing here checks that it
         * matches the field it is stored in.
         */
        @SerializedName("Monday")
        @NonNull
        public UserVolunteerAvailabilityItem monday;

        @SerializedName("Tuesday")
        @NonNull
        public UserVolunteerAvailabilityItem tuesday;

        @SerializedName("Wednesday")
        @NonNull
        public UserVolunteerAvailabilityItem wednesday;

        @SerializedName("Thursday")
        @NonNull
        public UserVolunteerAvailabilityItem thursday;

        @SerializedName("Friday")
        @NonNull
        public UserVolunteerAvailabilityItem friday;

        @SerializedName("Saturday")
        @NonNull
        public UserVolunteerAvailabilityItem saturday;

        @SerializedName("Sunday")
        @NonNull
        public UserVolunteerAvailabilityItem sunday;

        /**
         * The arguments follow the order Monday to Sunday, and each one goes into the field of the
         * same name.
         */
        public TimeAvailabilityEntity(@NonNull UserVolunteerAvailabilityItem monday,
                                      @NonNull UserVolunteerAvailabilityItem tuesday,
                                      @NonNull UserVolunteerAvailabilityItem wednesday,
                                      @NonNull UserVolunteerAvailabilityItem thursday,
                                      @NonNull UserVolunteerAvailabilityItem friday,
                                      @NonNull UserVolunteerAvailabilityItem saturday,
                                      @NonNull UserVolunteerAvailabilityItem sunday) {
            this.monday = monday;
            this.tuesday = tuesday;
            this.wednesday = wednesday;
            this.thursday = thursday;
            this.friday = friday;
            this.saturday = saturday;
            this.sunday = sunday;
        }
    }

}
