/*
 * Adds lookups to the deserialized training presence list. getManagers and getTrainers each build
 * a new list of attendees flagged as managers. getUserMember finds the attendee that equals a
 * given person, and getUserPresencePerson exposes that attendee as a PresencePerson. The nested
 * ClubTrainingAttendee supplies the entity's presence and manager flag through the PresencePerson
 * methods.
 */
package com.priverix.sportlinked.club.training.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.training.datamodel.ClubTrainingPresenceListEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.presence.logic.Presence;

import java.util.ArrayList;
import java.util.List;

public class ClubTrainingPresenceList extends ClubTrainingPresenceListEntity {

    public ClubTrainingPresenceList(@NonNull String clubId, @NonNull String timestamp, @NonNull String eventUID, @NonNull Integer trainingId, @NonNull List<ClubTrainingAttendee> clubTrainingAttendeeList) {
        super(clubId, timestamp, eventUID, trainingId, clubTrainingAttendeeList);
    }

    /**
     * Keeps list order. An empty attendee list gives an empty result.
     */
    public List<ClubTrainingAttendee> getManagers() {
        List<ClubTrainingAttendee> managers = new ArrayList<>();
        for (ClubTrainingAttendee attendee : clubTrainingAttendeeList) {
            if (attendee.isManager()) {
                managers.add(attendee);
            }
        }
        return managers;
    }

    /**
     * Gives the same selection as getManagers, but reads the isManager field directly instead of
     * calling the method.
     */
    public List<ClubTrainingAttendee> getTrainers() {
        List<ClubTrainingAttendee> teamMembers = new ArrayList<>();
        for (ClubTrainingAttendee teamAttendee : clubTrainingAttendeeList) {
            if (teamAttendee.isManager) {
                teamMembers.add(teamAttendee);
            }
        }
        return teamMembers;
    }

    /**
     * Managers are checked first, so if both a manager and a non-manager entry equal the person,
     * the manager is returned. Otherwise the first equal entry in list order wins.
     */
    public ClubTrainingAttendee getUserMember(Person person) {
        for (ClubTrainingAttendee manager : getManagers()) {
            if (manager.equals(person)) {
                return manager;
            }
        }
        for (ClubTrainingAttendee member : clubTrainingAttendeeList) {
            if (member.equals(person)) {
                return member;
            }
        }
        // No attendee equals the person, and getUserPresencePerson passes this null on to its
        // caller.
        return null;
    }

    @Override
    public PresencePerson getUserPresencePerson(Person person) {
        return getUserMember(person);
    }

    public static class ClubTrainingAttendee extends ClubTrainingAttendeeEntity implements PresencePerson {

        public ClubTrainingAttendee(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer personInternalId, @NonNull String clubId, @NonNull Boolean isManager, @NonNull Presence presence) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, isManager, presence);
        }

        @Override
        public Presence getPresence() {
            return super.presence;
        }

        @Override
        public boolean isManager() {
            return super.isManager;
        }
    }
}
