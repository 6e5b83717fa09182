/*
 * Gson-mapped record of one availability slot: a from value and a to value kept as raw strings, an
 * availability flag and an integer weekday. The constructor sets all four, and nothing here parses
 * or checks them.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficialAvailabilityItemEntity implements Serializable {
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

    public OfficialAvailabilityItemEntity(@NonNull String from, @NonNull String to, @NonNull Boolean available, @NonNull Integer weekday) {
        this.from = from;
        this.to = to;
        this.available = available;
        this.weekday = weekday;
    }
}
