/*
 * Adds a check to the volunteer task entity that tells whether a given person is one of the task's
 * managers, comparing the person for equality with each entry in the manager list.
 */
package com.priverix.sportlinked.club.volunteer.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerTaskEntity;
import com.priverix.sportlinked.person.logic.Person;

import java.util.List;

public class ClubVolunteerTask extends ClubVolunteerTaskEntity {
    public ClubVolunteerTask(@NonNull Integer volunteerTaskId, @NonNull String clubId, @NonNull String name, @NonNull String location, @NonNull Integer minimumParticipants, @NonNull Integer maximumParticipants, @NonNull Integer points, @NonNull Boolean subscriptionAllowed, @NonNull Boolean withdrawAllowed, @NonNull List<ClubAttendee> taskManagerList) {
        super(volunteerTaskId, clubId, name, location, minimumParticipants, maximumParticipants, points, subscriptionAllowed, withdrawAllowed, taskManagerList);
    }

    public boolean isTaskManager(@Nullable Person person) {
        // A null person is never a manager, so callers can pass a user that may be absent.
        if (person == null)
            return false;

        for (ClubAttendee clubAttendee : taskManagerList) {
            // The first equal entry returns true. If none matches, or the list is empty, the loop
            // ends and the method returns false.
            if (person.equals(clubAttendee))
                return true;
        }

        return false;
    }
}
