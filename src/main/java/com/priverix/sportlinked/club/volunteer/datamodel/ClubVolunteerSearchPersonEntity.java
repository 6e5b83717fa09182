/*
 * Holds the result of a volunteer person search as a list of club attendees, which Gson maps to
 * and from the JSON key "ClubAttendee".
 */
package com.priverix.sportlinked.club.volunteer.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubVolunteerSearchPersonEntity implements Serializable {
    @SerializedName("ClubAttendee")
    @NonNull
    public List<ClubAttendee> clubAttendeeList;

    public ClubVolunteerSearchPersonEntity(@NonNull List<ClubAttendee> clubAttendeeList) {
        // The list is stored as passed, so later changes the caller makes to it also show up here.
        this.clubAttendeeList = clubAttendeeList;
    }
}
