/*
 * Search result type that the search service returns; it adds nothing to its parent and passes the
 * person list straight up.
 */
package com.priverix.sportlinked.teammanager.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.teammanager.datamodel.TeamManagerSearchEntity;

import java.util.List;

public class TeamManagerSearch extends TeamManagerSearchEntity {
	public TeamManagerSearch(@NonNull List<TeamManagerTeamPerson> teamManagerTeamPersonList) {
		super(teamManagerTeamPersonList);
	}
}
