/*
 * Holds the home and away goal scorer lists for one public match id and passes them straight to
 * the entity constructor.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchGoalScorersEntity;

import java.util.List;

public class MatchGoalScorers extends MatchGoalScorersEntity {

	public MatchGoalScorers(@NonNull String publicMatchId, @NonNull List<MatchGoalScorer> homeGoalScorerList, @NonNull List<MatchGoalScorer> awayGoalScorerList) {
		super(publicMatchId, homeGoalScorerList, awayGoalScorerList);
	}
}
