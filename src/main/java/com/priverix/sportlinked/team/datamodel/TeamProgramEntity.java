/*
 * Collects a team's program as three separate lists, each under its own JSON key: regular matches,
 * a second kind of match item and club tournaments. Because each list has its own element type,
 * Gson builds each kind as its own class with no type tag in the payload. The constructor stores
 * the three list references unchanged and in parameter order.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamProgramEntity
		implements Serializable {

	@SerializedName("ProgramItemMatch")
	@NonNull
	public List<ProgramItemMatch> programItemMatchList;

	@SerializedName("ProgramItemMatchSportlinkClub")
	@NonNull
	public List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList;

	@SerializedName("ProgramItemClubTournament")
	@NonNull
	public List<ProgramItemClubTournament> programItemClubTournamentList;

	public TeamProgramEntity(@NonNull List<ProgramItemMatch> programItemMatchList,
	                         @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList,
	                         @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
		this.programItemMatchList = programItemMatchList;
		this.programItemMatchSportlinkClubList = programItemMatchSportlinkClubList;
		this.programItemClubTournamentList = programItemClubTournamentList;
	}
}
