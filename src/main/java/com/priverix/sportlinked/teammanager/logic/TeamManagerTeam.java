/*
 * Adds lookups over a team's persons and functions, each a single pass that builds a new list and
 * leaves the stored lists unchanged. The person views rely on each person's isPlayer, isStaff,
 * basePlayer and injured values, and a null injured flag counts as not injured.
 */
package com.priverix.sportlinked.teammanager.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.datamodel.TeamPersonFunctionEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.teammanager.datamodel.TeamManagerTeamEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class TeamManagerTeam extends TeamManagerTeamEntity {
	public TeamManagerTeam(@NonNull String publicTeamId, @NonNull Boolean playAuthorizationEnabled, @NonNull List<TeamManagerTeamPerson> teamManagerTeamPersonList, @NonNull List<TeamPersonFunction> teamPersonFunctionList) {
		super(publicTeamId, playAuthorizationEnabled, teamManagerTeamPersonList, teamPersonFunctionList);
	}

	/**
	 * Maps a null description to an empty string, so callers and the staff sort never receive
	 * null.
	 */
	@NonNull
    public static String getFunctionDescription(@NonNull TeamPersonFunction teamPersonFunction) {
        String functionDescription = teamPersonFunction.functionDescription;
        return functionDescription == null ? "" : functionDescription;
    }

	/**
	 * Same result as getFunctionDescription; serves as the sort key in getStaffFunctionsSorted.
	 */
	@NonNull
	public static String describeFunction(final TeamPersonFunction function) {
		return getFunctionDescription(function);
	}

	@NonNull
	public List<TeamManagerTeamPerson> getPlayers() {
		List<TeamManagerTeamPerson> players = new ArrayList<>();
		for (TeamManagerTeamPerson teamManagerTeamPerson : teamManagerTeamPersonList) {
			if (teamManagerTeamPerson.isPlayer()) {
				players.add(teamManagerTeamPerson);
			}
		}
		return players;
	}

	@NonNull
	public List<TeamPersonFunction> getPlayerFunctions() {
		List<TeamPersonFunction> playerTeamPersonFunctionList = new ArrayList<>();
		for (TeamPersonFunction function : teamPersonFunctionList) {
			// getStaffFunctionsSorted uses the opposite test, so each function falls into exactly
			// one of the two lists.
			if (function.roleId == TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT) {
				playerTeamPersonFunctionList.add(function);
			}
		}
		return playerTeamPersonFunctionList;
	}

	@NonNull
	public List<TeamManagerTeamPerson> getStaff() {
		List<TeamManagerTeamPerson> staff = new ArrayList<>();
		for (TeamManagerTeamPerson teamManagerTeamPerson : teamManagerTeamPersonList) {
			if (teamManagerTeamPerson.isStaff()) {
				staff.add(teamManagerTeamPerson);
			}
		}
		return staff;
	}

	@NonNull
	public List<TeamPersonFunction> getStaffFunctionsSorted() {
		List<TeamPersonFunction> staffTeamPersonFunctionList = new ArrayList<>();
		for (TeamPersonFunction function : teamPersonFunctionList) {
			if (function.roleId != TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT) {
				staffTeamPersonFunctionList.add(function);
			}
		}

		// Sorts by description in natural String order, which is case-sensitive, and the stream
		// sort keeps equal keys in list order; for example, descriptions "trainer", "Coach" and
		// null sort as null (read as ""), "Coach", "trainer".
		return staffTeamPersonFunctionList.stream().sorted(Comparator.comparing(TeamManagerTeam::describeFunction)).collect(Collectors.toList());
	}

	/**
	 * Returns the first function whose id equals the argument, or null if none matches; when ids
	 * repeat, the later entries are never returned.
	 */
	@Nullable
	public TeamPersonFunction getFunction(String functionId) {
		for (TeamPersonFunction function : teamPersonFunctionList) {
			if (function.functionId.equals(functionId)) {
				return function;
			}
		}
		return null;
	}

	@NonNull
	public List<TeamManagerTeamPerson> getBasePlayers() {
		List<TeamManagerTeamPerson> basePlayers = new ArrayList<>();
		for (TeamManagerTeamPerson teamManagerTeamPerson : teamManagerTeamPersonList) {
			// Base players are persons with basePlayer set and no true injured flag; unlike the
			// substitute test, this one does not call isPlayer.
			if (teamManagerTeamPerson.basePlayer && !(teamManagerTeamPerson.injured != null && teamManagerTeamPerson.injured)) {
				basePlayers.add(teamManagerTeamPerson);
			}
		}
		return basePlayers;
	}

	@NonNull
	public List<TeamManagerTeamPerson> getSubstitutes(){
		List<TeamManagerTeamPerson> substitutes = new ArrayList<>();
		for (TeamManagerTeamPerson teamManagerTeamPerson : teamManagerTeamPersonList) {
			// Persons with a true injured flag are left out here and in getBasePlayers, so they
			// appear only in getInjured.
			if (!teamManagerTeamPerson.basePlayer && teamManagerTeamPerson.isPlayer() && !(teamManagerTeamPerson.injured != null && teamManagerTeamPerson.injured)) {
				substitutes.add(teamManagerTeamPerson);
			}
		}
		return substitutes;
	}

	@NonNull
	public List<TeamManagerTeamPerson> getInjured() {
		List<TeamManagerTeamPerson> injured = new ArrayList<>();
		for (TeamManagerTeamPerson teamManagerTeamPerson : teamManagerTeamPersonList) {
			// Only an explicit true counts; null flags are skipped.
			if (teamManagerTeamPerson.injured != null && teamManagerTeamPerson.injured) {
				injured.add(teamManagerTeamPerson);
			}
		}

		return injured;
	}

}
