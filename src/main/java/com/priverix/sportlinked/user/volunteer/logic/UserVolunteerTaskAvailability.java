/*
 * Provides the concrete task availability types that the Retrofit service and Gson work with. Both
 * only forward their constructor arguments to the datamodel entities.
 */
package com.priverix.sportlinked.user.volunteer.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.user.volunteer.datamodel.UserVolunteerTaskAvailabilityEntity;

import java.util.List;

public class UserVolunteerTaskAvailability extends UserVolunteerTaskAvailabilityEntity {

    public UserVolunteerTaskAvailability(@NonNull String clubId, @NonNull List<TaskAvailability> taskAvailabilityList) {
        super(clubId, taskAvailabilityList);
    }

    /**
     * Adds no state of its own. It exists so the entity's list and the service can refer to a type
     * in the logic package.
     */
    public static class TaskAvailability extends TaskAvailabilityEntity {

        public TaskAvailability(@NonNull Integer volunteerTaskId, @NonNull String clubId, @NonNull String name, @NonNull String location,
                                @NonNull Integer minimumParticipants, @NonNull Integer maximumParticipants, @NonNull Integer points, @NonNull Boolean subscriptionAllowed,
                                @NonNull Boolean withdrawAllowed, @NonNull List<ClubAttendee> taskManagerList, @NonNull Boolean available) {
            super(volunteerTaskId, clubId, name, location, minimumParticipants, maximumParticipants, points, subscriptionAllowed, withdrawAllowed, taskManagerList, available);
        }

    }

}
