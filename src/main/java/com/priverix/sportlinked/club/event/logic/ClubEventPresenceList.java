/*
 * Adds lookup behaviour on top of the presence list data. getUserPresencePerson finds the attendee
 * equal to a given person by searching the managers first and then the whole list. When nothing
 * matches, it returns a fresh attendee built from the person instead. That fallback attendee is
 * never put into clubEventAttendeeList, so repeated calls for an unknown person each return a new
 * object. ClubEventAttendee exposes its manager flag and presence through the PresencePerson
 * interface.
 */
package com.priverix.sportlinked.club.event.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.event.datamodel.ClubEventPresenceListEntity;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.presence.logic.Presence;

import java.util.ArrayList;
import java.util.List;

public class ClubEventPresenceList extends ClubEventPresenceListEntity {
    public ClubEventPresenceList(@NonNull final String clubId, @NonNull final String timestamp, @NonNull final String eventUID, @NonNull final Integer calendarId, @NonNull final List<ClubEventPresenceList.ClubEventAttendee> clubEventAttendeeList) {
        super(clubId, timestamp, eventUID, calendarId, clubEventAttendeeList);
    }

    /**
     * Only builds an attendee from the person, with manager off and presence false. The list
     * itself is not changed.
     */
    public ClubEventAttendee addUser(final Person person) {
        return new ClubEventPresenceList.ClubEventAttendee(person);
    }

    /**
     * Returns a new list of the attendees whose manager flag is set, in list order. The result is
     * empty when there are none.
     */
    public List<ClubEventAttendee> getManagers() {
        List<ClubEventAttendee> resultList = new ArrayList<>();
        for (ClubEventAttendee clubEventAttendee : clubEventAttendeeList) {
            if (clubEventAttendee.isManager()) {
                resultList.add(clubEventAttendee);
            }
        }

        return resultList;
    }

    @Nullable
    public ClubEventAttendee getUserMember(final Person person) {
        ClubEventAttendee clubEventAttendeeResult = null;

        // Managers are part of clubEventAttendeeList as well, so this first pass only decides
        // which match wins. A matching manager is preferred over a non-manager that comes earlier
        // in the list. Matching relies on the attendee's equals accepting a Person argument.
        for (ClubEventAttendee clubEventAttendee : getManagers()) {
            //managers are checked first
            if (clubEventAttendee.equals(person)) {
                clubEventAttendeeResult = clubEventAttendee;

                break;
            }
        }

        //compare ClubEventAttendee with Person
        if (clubEventAttendeeResult == null) {
            for (ClubEventAttendee clubEventAttendee : clubEventAttendeeList) {
                if (clubEventAttendee.equals(person)) {
                    clubEventAttendeeResult = clubEventAttendee;

                    break;
                }
            }
        }

        return clubEventAttendeeResult;
    }

    @Override
    @NonNull
    public PresencePerson getUserPresencePerson(final Person person) {
        // ClubEventAttendee implements PresencePerson, so either result fits this variable.
        // Because of the addUser fallback, the method never returns null.
        PresencePerson presencePerson = getUserMember(person);
        if (presencePerson == null) {
            presencePerson = addUser(person);
        }

        return presencePerson;
    }

    public static class ClubEventAttendee extends ClubEventPresenceListEntity.ClubEventAttendeeEntity implements PresencePerson {
        public ClubEventAttendee(@NonNull final String personId, @NonNull final String lastName, @NonNull final PersonEntity.Gender gender, @NonNull final PersonEntity.PrivacyLevel privacyLevel, @NonNull final PersonEntity.RelationType relationType, @NonNull final Integer personInternalId, @NonNull final String clubId, @NonNull final Boolean isManager, @NonNull final Presence presence) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, isManager, presence);
        }

        @Override
        public boolean isManager() {
            return isManager;
        }

        /**
         * For a ClubPerson, the internal id and club id are taken from the person. For any other
         * Person they become -1 and an empty string. photo is assigned after super because it is
         * not a constructor argument.
         */
        public ClubEventAttendee(final Person person) {
            super(person.personId, person.lastName, person.gender, person.privacyLevel, person.relationType, person instanceof ClubPerson ? ((ClubPerson)person).personInternalId : -1, person instanceof ClubPerson ? ((ClubPerson)person).clubId : "", false, new Presence(false));

            photo = person.photo;
        }

        @Override
        @NonNull
        public Presence getPresence() {
            return presence;
        }
    }
}
