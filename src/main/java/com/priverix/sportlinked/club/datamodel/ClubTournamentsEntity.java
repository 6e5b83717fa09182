/*
 * Lists one club's tournaments, reusing the ProgramItemClubTournament type and JSON key that
 * ClubProgramEntity also uses.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Tournaments data.
 */
public class ClubTournamentsEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   @SerializedName("ProgramItemClubTournament")
   @NonNull
   public List<ProgramItemClubTournament> programItemClubTournamentList;

   public ClubTournamentsEntity(@NonNull String clubId,
                                @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
      // Both values are stored as given; the list is not copied.
      this.clubId = clubId;
      this.programItemClubTournamentList = programItemClubTournamentList;
   }
}
