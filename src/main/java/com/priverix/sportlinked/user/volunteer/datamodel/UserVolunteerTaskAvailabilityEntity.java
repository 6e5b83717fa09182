/*
 * Models a member's per-task availability for one club as a list of volunteer tasks, each with an
 * Available flag. The list's element type is the logic subclass
 * UserVolunteerTaskAvailability.TaskAvailability, so Gson builds those subclass objects when it
 * reads the TaskAvailability array. The logic classes in turn extend these entities, which ties
 * the two packages to each other.
 */
package com.priverix.sportlinked.user.volunteer.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTask;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTaskAvailability;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserVolunteerTaskAvailabilityEntity implements Serializable  {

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
     * Because this is declared with the subclass type, Gson builds TaskAvailability instances and
     * not TaskAvailabilityEntity ones.
     */
    @SerializedName("TaskAvailability")
    @NonNull
    public List<UserVolunteerTaskAvailability.TaskAvailability> taskAvailabilityList;

    /**
     * Domain and PersonId are left null here, and the service calls pass them separately as query
     * parameters.
     */
    public UserVolunteerTaskAvailabilityEntity(@NonNull String clubId, @NonNull List<UserVolunteerTaskAvailability.TaskAvailability> taskAvailabilityList) {
        this.clubId = clubId;
        this.taskAvailabilityList = taskAvailabilityList;
    }

    /**
     * Adds the per-member Available flag to every field inherited from ClubVolunteerTask. The
     * constructor passes the first ten arguments to the parent in the same order and stores only
     * the last one here.
     */
    public static class TaskAvailabilityEntity extends ClubVolunteerTask implements Serializable {

        @SerializedName("Available")
        @NonNull
        public Boolean available;

        public TaskAvailabilityEntity(@NonNull Integer volunteerTaskId, @NonNull String clubId, @NonNull String name, @NonNull String location,
                                      @NonNull Integer minimumParticipants, @NonNull Integer maximumParticipants, @NonNull Integer points, @NonNull Boolean subscriptionAllowed,
                                      @NonNull Boolean withdrawAllowed, @NonNull List<ClubAttendee> taskManagerList, @NonNull Boolean available) {
            super(volunteerTaskId, clubId, name, location, minimumParticipants, maximumParticipants, points, subscriptionAllowed, withdrawAllowed, taskManagerList);
            this.available = available;
        }

    }

}
