package com.priverix.sportlinked.user.volunteer.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.volunteer.datamodel.UserVolunteerTimeAvailabilityEntity;

import java.util.Arrays;
import java.util.List;

/**
 * Logic subclass used as both the response type and the PUT body for time availability.
 */
public class UserVolunteerTimeAvailability extends UserVolunteerTimeAvailabilityEntity {

    public UserVolunteerTimeAvailability(@NonNull String clubId, @NonNull TimeAvailability timeAvailability) {
        super(clubId, timeAvailability);
    }

    /**
     * One availability item per weekday, from Monday to Sunday; all seven are required.
     */
    public static class TimeAvailability extends TimeAvailabilityEntity {

        public TimeAvailability(@NonNull UserVolunteerAvailabilityItem monday,
                                @NonNull UserVolunteerAvailabilityItem tuesday,
                                @NonNull UserVolunteerAvailabilityItem wednesday,
                                @NonNull UserVolunteerAvailabilityItem thursday,
                                @NonNull UserVolunteerAvailabilityItem friday,
                                @NonNull UserVolunteerAvailabilityItem saturday,
                                @NonNull UserVolunteerAvailabilityItem sunday) {
            super(monday, tuesday, wednesday, thursday, friday, saturday, sunday);
        }

        /**
         * The seven days from Monday to Sunday; the items themselves, so changes to them are kept.
         */
        public List<UserVolunteerAvailabilityItem> getAvailabilityItemList() {
            // A fixed-size list over a new array: set() changes only the list, not these fields,
            // and add or remove throw.
            return Arrays.asList(monday, tuesday, wednesday, thursday, friday, saturday, sunday);
        }
    }
}
