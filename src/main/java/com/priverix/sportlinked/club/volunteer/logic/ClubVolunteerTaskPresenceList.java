/*
 * Adds queries over a task's volunteers to the presence list. getActive keeps volunteers who are
 * assigned or subscribed, getWithdraw keeps those who withdrew, and getUserMember finds the entry
 * equal to a given person. Each filter builds a new list in the stored order and leaves the
 * underlying list unchanged. The nested ClubVolunteer type can be built from a club attendee or
 * from any person.
 */
package com.priverix.sportlinked.club.volunteer.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.club.volunteer.datamodel.ClubVolunteerTaskPresenceListEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;

import java.util.ArrayList;
import java.util.List;

public class ClubVolunteerTaskPresenceList extends ClubVolunteerTaskPresenceListEntity {
    public ClubVolunteerTaskPresenceList(@NonNull String clubId, @NonNull Integer taskId, @NonNull List<ClubVolunteer> clubVolunteerList) {
        super(clubId, taskId, clubVolunteerList);
    }

    public List<ClubVolunteer> getActive() {
        List<ClubVolunteer> activeClubVolunteerList = new ArrayList<>();

        for (ClubVolunteer clubVolunteer : clubVolunteerList) {
            // A null status matches neither filter. For example, statuses of assigned, withdraw,
            // null and subscribed give two active volunteers here and one in getWithdraw.
            if ((clubVolunteer.status == ClubVolunteerEntity.Status.assigned) || (clubVolunteer.status == ClubVolunteerEntity.Status.subscribed))
                activeClubVolunteerList.add(clubVolunteer);
        }

        return activeClubVolunteerList;
    }

    public static class ClubVolunteer extends ClubVolunteerTaskPresenceListEntity.ClubVolunteerEntity {
        public ClubVolunteer(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer personInternalId, @NonNull String clubId, @NonNull Boolean isManager) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, isManager);
        }

        /**
         * Copies the identity, name, photo and contact fields from the attendee; the status stays
         * null.
         */
        public ClubVolunteer(final ClubAttendee clubAttendee) {
            // The manager flag is passed as true for every volunteer built this way, whatever
            // value the attendee holds.
            super(clubAttendee.personId, clubAttendee.lastName, clubAttendee.gender, clubAttendee.privacyLevel, clubAttendee.relationType, clubAttendee.personInternalId, clubAttendee.clubId, true);
            this.photo = clubAttendee.photo;
            this.firstName = clubAttendee.firstName;
            this.initials = clubAttendee.initials;
            this.infix = clubAttendee.infix;
            this.ageClassName = clubAttendee.ageClassName;
            this.email = clubAttendee.email;
            this.email2 = clubAttendee.email2;
            this.mobile = clubAttendee.mobile;
            this.mobile2 = clubAttendee.mobile2;
        }

        public ClubVolunteer(final Person person) {
            // For a ClubPerson the internal id and club id are taken from that person, while any
            // other person gets -1 and an empty club id. The manager flag is false in both cases.
            // Email and mobile fields are not copied.
            super(person.personId, person.lastName, person.gender, person.privacyLevel, person.relationType, (person instanceof ClubPerson) ? ((ClubPerson) person).personInternalId.intValue() : -1, (person instanceof ClubPerson) ? ((ClubPerson) person).clubId : "", false);
            this.photo = person.photo;
            this.firstName = person.firstName;
            this.initials = person.initials;
            this.infix = person.infix;
            this.ageClassName = person.ageClassName;
        }
    }

    /**
     * Returns a new list of only the volunteers whose status is withdraw, in stored order; it is
     * empty when none match.
     */
    public List<ClubVolunteer> getWithdraw() {
        List<ClubVolunteer> withdrawClubVolunteerList = new ArrayList<>();

        for (ClubVolunteer clubVolunteer : clubVolunteerList) {
            if (clubVolunteer.status == ClubVolunteerEntity.Status.withdraw)
                withdrawClubVolunteerList.add(clubVolunteer);
        }

        return withdrawClubVolunteerList;
    }

    /**
     * Scans the volunteers in order and returns the first one equal to the user, or null when none
     * matches, so callers must check the result. Unlike isTaskManager, the user must be non-null
     * here.
     */
    public ClubVolunteer getUserMember(Person user) {
        for (ClubVolunteer clubVolunteer : clubVolunteerList) {
            if (user.equals(clubVolunteer))
                return clubVolunteer;
        }

        return null;
    }
}
