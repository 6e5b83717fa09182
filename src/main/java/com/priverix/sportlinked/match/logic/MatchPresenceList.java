/*
 * Presence and transport bookkeeping for one team in one match. Static helpers test a single
 * attendee's presence or transport status. The count methods run predicates over the inherited
 * teamPersonAttendeeList, and getUserPresencePerson finds an attendee by equality.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchPresenceListEntity;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;


import java.util.List;

import unnamed.PresenceStatusPredicate;
import unnamed.TransportStatusPredicate;

public class MatchPresenceList extends MatchPresenceListEntity {
	public MatchPresenceList(
			@NonNull String publicMatchId,
			@NonNull String publicTeamId,
			@NonNull Boolean isOnOwnFacility,
			@NonNull Info info ,
			@NonNull List<TeamPersonAttendee> teamPersonAttendeeList) {
		super(publicMatchId, publicTeamId, isOnOwnFacility, info, teamPersonAttendeeList);
	}

	/**
	 * Only delegates to hasPresenceStatus, so both names give the same answer.
	 */
	public static boolean isPresenceStatus(MatchPresenceStateEntity.Status status,TeamPersonAttendee attendee){
		return hasPresenceStatus(status,attendee);
	}

	public static boolean isTransportStatus(MatchTransportStateEntity.Status status,TeamPersonAttendee attendee){
		return hasTransportStatus(status,attendee);
	}

	/**
	 * Compares with ==, so status must be the same instance as the attendee's status. The
	 * attendee's matchPresenceState must be non-null.
	 */
	public static boolean hasPresenceStatus(MatchPresenceStateEntity.Status status, TeamPersonAttendee attendee) {
		return attendee.matchPresenceState.status == status;
	}

	/**
	 * Follows the same rule as hasPresenceStatus, applied to matchTransportState.
	 */
	public static boolean hasTransportStatus(MatchTransportStateEntity.Status status, TeamPersonAttendee attendee) {
		return attendee.matchTransportState.status == status;
	}

	/**
	 * The stream count returns a long, which is cast to int; an empty list gives 0.
	 */
	public int countPresence(MatchPresenceStateEntity.Status presence){
		return (int) this.teamPersonAttendeeList.stream().filter(new PresenceStatusPredicate(presence)).count();
	}

	public int countTransport(MatchTransportStateEntity.Status transport){
		return (int) this.teamPersonAttendeeList.stream().filter(new TransportStatusPredicate(transport)).count();
	}

	/**
	 * Linear search that returns the first attendee whose equals accepts the given person, or null
	 * when none does, so callers must check for null.
	 */
	public TeamPersonAttendee getUserPresencePerson(Person person) {
		for (TeamPersonAttendee teamPersonAttendee : this.teamPersonAttendeeList ){
			if (teamPersonAttendee.equals(person)){
				return teamPersonAttendee;
			}
		}
		return null;
	}

	/**
	 * Static nested class, so it can be created without an enclosing list instance.
	 */
	public static class Info extends MatchPresenceListEntity.InfoEntity {

		public Info(@NonNull Boolean isPresenceLocked) {
			super(isPresenceLocked);
		}
	}

	/**
	 * One attendee row: person details, team function and manager flag, plus the presence and
	 * transport states that the helpers above read.
	 */
	public static class TeamPersonAttendee extends MatchPresenceListEntity.TeamPersonAttendeeEntity {
		public TeamPersonAttendee(
				@NonNull String personId,
				@NonNull String lastName,
				@NonNull PersonEntity.Gender gender,
				@NonNull PersonEntity.PrivacyLevel privacyLevel,
				@NonNull PersonEntity.RelationType relationType,
				@NonNull TeamPersonFunction teamPersonFunction,
				@NonNull Boolean isTeamManager,
				@NonNull MatchPresenceState matchPresenceState,
				@NonNull MatchTransportState matchTransportState
		){
			super(personId, lastName, gender, privacyLevel,relationType,teamPersonFunction,isTeamManager,matchPresenceState,matchTransportState);
		}
	}
}
