/*
 * Describes one task within one team: the team and task ids, whether settings are enabled, a list
 * of matches and an optional ad zone. Each nested MatchesEntity gives one match from this team's
 * side, with the opponent name, home and result flags, and assignment information for the current
 * user, other users and the number still remaining.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamTaskOverviewForTask;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamTaskOverviewForTaskEntity
		implements Serializable {

	@SerializedName("PublicTeamId")
	@NonNull
	public String publicTeamId;

	@SerializedName("TeamTaskId")
	@NonNull
	public String teamTaskId;

	@SerializedName("SettingsEnabled")
	@NonNull
	public Boolean settingsEnabled;

	public static class MatchesEntity
			implements Serializable {

		@SerializedName("PublicMatchId")
		@NonNull
		public String publicMatchId;

		@SerializedName("MatchDateTime")
		@NonNull
		public String matchDateTime;

		@SerializedName("OpponentTeamName")
		@NonNull
		public String opponentTeamName;

		@SerializedName("IsHomeMatch")
		@NonNull
		public Boolean isHomeMatch;

		@SerializedName("HasResult")
		@NonNull
		public Boolean hasResult;

		/**
		 * Both assignment strings are optional and left null by the constructor, so a match can
		 * carry null here while remainingAssignments is still required.
		 */
		@SerializedName("CurrentUserAssignments")
		@Nullable
		public String currentUserAssignments;

		@SerializedName("OtherUserAssignments")
		@Nullable
		public String otherUserAssignments;

		@SerializedName("RemainingAssignments")
		@NonNull
		public Integer remainingAssignments;

		public MatchesEntity(@NonNull String publicMatchId,
		                     @NonNull String matchDateTime,
		                     @NonNull String opponentTeamName,
		                     @NonNull Boolean isHomeMatch,
		                     @NonNull Boolean hasResult,
		                     @NonNull Integer remainingAssignments) {
			this.publicMatchId = publicMatchId;
			this.matchDateTime = matchDateTime;
			this.opponentTeamName = opponentTeamName;
			this.isHomeMatch = isHomeMatch;
			this.hasResult = hasResult;
			this.remainingAssignments = remainingAssignments;
		}
	}

	/**
	 * Typed by the logic-layer Matches class, so JSON entries are built as that class rather than
	 * as MatchesEntity.
	 */
	@SerializedName("Matches")
	@NonNull
	public List<TeamTaskOverviewForTask.Matches> matchesList;

	/**
	 * Not set by the constructor; it stays null unless the payload carries it.
	 */
	@SerializedName("AdZone")
	@Nullable
	public String adZone;

	public TeamTaskOverviewForTaskEntity(@NonNull String publicTeamId,
	                                     @NonNull String teamTaskId,
	                                     @NonNull Boolean settingsEnabled,
	                                     @NonNull List<TeamTaskOverviewForTask.Matches> matchesList) {
		this.publicTeamId = publicTeamId;
		this.teamTaskId = teamTaskId;
		this.settingsEnabled = settingsEnabled;
		this.matchesList = matchesList;
	}
}
