/*
 * Adds time setters to the availability item that turn an hour and minute into the stored from and
 * to strings through DateUtil.formatTime.
 */
package com.priverix.sportlinked.user.volunteer.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.volunteer.datamodel.UserVolunteerAvailabilityItemEntity;
import com.priverix.sportlinked.util.DateUtil;

public class UserVolunteerAvailabilityItem extends UserVolunteerAvailabilityItemEntity {

    public UserVolunteerAvailabilityItem(@NonNull String from, @NonNull String to, @NonNull Boolean available, @NonNull Integer weekday) {
        super(from, to, available, weekday);
    }

    /**
     * Overwrites from with the formatted hour and minutes and passes true as the third argument,
     * exactly as setTo does, so both ends use one format.
     */
    public void setFrom(int hour, int minutes) {
        from = DateUtil.formatTime(hour, minutes, true);
    }

    public void setTo(int hour, int minutes) {
        to = DateUtil.formatTime(hour, minutes, true);
    }

}
