/*
 * Formation view of one team in a match. It splits the inherited playerList into base players and
 * substitutes, and looks up formations and team person functions by id.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchResultDetailsFormationEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class MatchResultDetailsFormation extends MatchResultDetailsFormationEntity {

    public MatchResultDetailsFormation(@NonNull String publicMatchId,
                                       @NonNull String publicTeamId,
                                       @NonNull List<MatchTeamPerson> playerList,
                                       @NonNull List<TeamPersonFunction> teamPersonFunctionList) {
        super(publicMatchId, publicTeamId, playerList, teamPersonFunctionList);
    }

    /**
     * Checks only basePlayer, not whether the person is a player; getSubstitutes takes the rest.
     */
    public List<MatchTeamPerson> getBasePlayers() {
        List<MatchTeamPerson> basePlayers = new ArrayList<>();
		for (MatchTeamPerson teamPerson : this.playerList) {
			if (teamPerson.basePlayer) {
				basePlayers.add(teamPerson);
			}
		}
        return basePlayers;
    }

    public MatchFormation getFormation(String formationId) {
        for (MatchFormation f : this.matchFormationList) {
            // Each f.formationId must be non-null, since equals is called on it.
            if (f.formationId.equals(formationId)) return f;
        }
        // An unknown formationId falls back to the first formation; an empty matchFormationList
        // makes get(0) throw IndexOutOfBoundsException.
        return this.matchFormationList.get(0);
    }

    public List<MatchTeamPerson> getSubstitutes() {
        List<MatchTeamPerson> substitutes = new ArrayList<>();
		for (MatchTeamPerson teamPerson : this.playerList) {
			if (!teamPerson.basePlayer) {
				substitutes.add(teamPerson);
			}
		}
        return substitutes;
    }

    public TeamPersonFunction getTeamPersonFunction(String teamPersonFunctionId) {
		for ( TeamPersonFunction e : this.teamPersonFunctionList) {
			// Objects.equals is null-safe, so a null id matches a function whose functionId is
			// null; when nothing matches, the method returns null.
			if (Objects.equals(e.functionId, teamPersonFunctionId)) {
				return e;
			}
		}

		return null;
    }
}
