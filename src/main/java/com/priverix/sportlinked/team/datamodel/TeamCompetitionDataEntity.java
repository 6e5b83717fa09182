/*
 * Bundles a team's competition data from a JSON payload: the pools the team plays in plus two
 * separately keyed sets of match results. The constructor only stores the references it is given,
 * so the caller and this entity share the same list and result objects.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.pool.logic.Pool;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamCompetitionDataEntity
		implements Serializable {

	@SerializedName("Pool")
	@NonNull
	public List<Pool> poolList;

	@SerializedName("UnboundMatchResults")
	@NonNull
	public MatchResults unboundMatchResults;

	@SerializedName("SportlinkClubMatchResults")
	@NonNull
	public MatchResults sportlinkClubMatchResults;

	public TeamCompetitionDataEntity(@NonNull List<Pool> poolList,
	                                 @NonNull MatchResults unboundMatchResults,
	                                 @NonNull MatchResults sportlinkClubMatchResults) {
		this.poolList = poolList;
		this.unboundMatchResults = unboundMatchResults;
		this.sportlinkClubMatchResults = sportlinkClubMatchResults;
	}
}
