/*
 * Typed wrapper that passes a team id and its list of club tournament program items to
 * TeamTournamentsEntity, with no behaviour of its own.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.team.datamodel.TeamTournamentsEntity;

import java.util.List;

public class TeamTournaments extends TeamTournamentsEntity {
    public TeamTournaments(@NonNull String publicTeamId, @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
        super(publicTeamId, programItemClubTournamentList);
    }
}
