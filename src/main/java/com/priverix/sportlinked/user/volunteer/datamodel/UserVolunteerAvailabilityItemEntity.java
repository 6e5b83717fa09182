/*
 * Holds one availability window for a single weekday: a from and a to time kept as strings, an
 * available flag and an integer weekday. Gson maps each field to a capitalised JSON key.
 */
package com.priverix.sportlinked.user.volunteer.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserVolunteerAvailabilityItemEntity implements Serializable {

    /**
     * From and To are plain strings. The setters in UserVolunteerAvailabilityItem rewrite them
     * through DateUtil.formatTime, so any text placed here directly is kept unchanged.
     */
    @SerializedName("From")
    @NonNull
    public String from;

    @SerializedName("To")
    @NonNull
    public String to;

    @SerializedName("Available")
    @NonNull
    public Boolean available;

    @SerializedName("Weekday")
    @NonNull
    public Integer weekday;

    public UserVolunteerAvailabilityItemEntity(@NonNull String from, @NonNull String to, @NonNull Boolean available,
                                               @NonNull Integer weekday) {
        this.from = from;
        this.to = to;
        this.available = available;
        this.weekday = weekday;
    }

}
