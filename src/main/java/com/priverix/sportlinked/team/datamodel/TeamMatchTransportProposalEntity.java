/*
 * Holds a transport proposal for a team's matches: the matches with their driver lists and the
 * planner object read from TeamTransportPlanner. The nested entity extends Match with a count of
 * missing cars and the list of drivers.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamMatchTransportProposal;
import com.priverix.sportlinked.team.logic.TeamTransportPlanner;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamMatchTransportProposalEntity
		implements Serializable {

	/**
	 * Typed by the logic-layer Match class, so each JSON entry under Match is built as that class
	 * rather than as MatchEntity.
	 */
	@SerializedName("Match")
	@NonNull
	public List<TeamMatchTransportProposal.Match> matchList;

	@SerializedName("TeamTransportPlanner")
	@NonNull
	public TeamTransportPlanner teamTransportPlanner;

	public TeamMatchTransportProposalEntity(@NonNull List<TeamMatchTransportProposal.Match> matchList,
	                                        @NonNull TeamTransportPlanner teamTransportPlanner) {
		this.matchList = matchList;
		this.teamTransportPlanner = teamTransportPlanner;
	}

	public static class MatchEntity
			extends Match
			implements Serializable {

		/**
		 * Not set by the constructor, so it stays null unless the JSON or a caller fills it; null
		 * is distinct from a count of zero.
		 */
		@SerializedName("CarsMissing")
		@Nullable
		public Integer carsMissing;

		@SerializedName("TeamPersonDriver")
		@NonNull
		public List<Person> teamPersonDriverList;

		public MatchEntity(@NonNull String publicMatchId,
		                   @NonNull Integer externalMatchId,
		                   @NonNull String matchDateTime,
		                   @NonNull String status,
		                   @NonNull Team homeTeam,
		                   @NonNull Team awayTeam,
		                   @NonNull List<Person> teamPersonDriverList) {
			super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam);
			this.teamPersonDriverList = teamPersonDriverList;
		}
	}
}
