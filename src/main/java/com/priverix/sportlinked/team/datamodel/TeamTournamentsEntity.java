/*
 * Gson-mapped, serializable record pairing a team's public id with the club tournament program
 * items that belong to it; the PublicTeamId and ProgramItemClubTournament JSON keys map onto the
 * two fields, and the constructor sets both.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamTournamentsEntity implements Serializable {

    @SerializedName("PublicTeamId")
    public @NonNull String publicTeamId;

    @SerializedName("ProgramItemClubTournament")
    public @NonNull List<ProgramItemClubTournament> programItemClubTournamentList;

    public TeamTournamentsEntity(@NonNull String publicTeamId, @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
        this.publicTeamId = publicTeamId;
        this.programItemClubTournamentList = programItemClubTournamentList;
    }
}
