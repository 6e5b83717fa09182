/*
 * Wraps the match entity with a public match id key constant and a length check that tells regular
 * match ids apart from longer ones.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchEntity;
import com.priverix.sportlinked.team.logic.Team;

public class Match extends MatchEntity {

	public static final String PUBLIC_MATCH_ID = "publicMatchId";

	public Match(@NonNull String publicMatchId, @NonNull Integer externalMatchId, @NonNull String matchDateTime, @NonNull String status,
			@NonNull Team homeTeam, @NonNull Team awayTeam) {
		super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam);
	}

	/**
	 * Returns true when matchId is no longer than the literal id beside it. A null matchId throws
	 * NullPointerException.
	 */
	public static boolean isRegularMatch(String matchId) {
		return matchId.length() <= "5b374af13f7d4b6b7c1f740a".length();
	}
}
