/*
 * Logic-layer type for a volunteer person search result. It adds no members of its own and only
 * forwards the attendee list to the entity.
 */
package com.priverix.sportlinked.club.volunteer.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerSearchPersonEntity;

import java.util.List;

public class ClubVolunteerSearchPerson extends ClubVolunteerSearchPersonEntity {
    public ClubVolunteerSearchPerson(@NonNull List<ClubAttendee> clubAttendeeList) {
        super(clubAttendeeList);
    }
}
