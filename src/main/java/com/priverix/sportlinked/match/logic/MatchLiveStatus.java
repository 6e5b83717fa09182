/*
 * Live status for a public match id, with a nested Match type that carries the home and away
 * scores.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchLiveStatusEntity;

public class MatchLiveStatus extends MatchLiveStatusEntity {

	public MatchLiveStatus(@NonNull String publicMatchId) {
		super(publicMatchId);
	}
	
	public static class Match extends MatchEntity {
		public Match(@NonNull Integer homeScore, @NonNull Integer awayScore) {
			super(homeScore, awayScore);
		}
	}
	
}
