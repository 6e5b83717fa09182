/*
 * Collects a club's programme, split into four typed lists under separate JSON keys: club matches,
 * a second kind of match item, club events and club tournaments. The constructor takes the club id
 * and all four lists and stores the lists without copying. A caller that later changes one of
 * those lists changes this entity too.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Program data.
 */
public class ClubProgramEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   /**
    * Named for the ProgramItemMatchClub key but typed as the plain ProgramItemMatch, so each entry
    * is read as that type.
    */
   @SerializedName("ProgramItemMatchClub")
   @NonNull
   public List<ProgramItemMatch> programItemMatchClubList;

   @SerializedName("ProgramItemMatchSportlinkClub")
   @NonNull
   public List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList;

   /**
    * Each list is non-null by contract; an empty programme should use empty lists, not null.
    */
   @SerializedName("ProgramItemClubEvent")
   @NonNull
   public List<ProgramItemClubEvent> programItemClubEventList;

   @SerializedName("ProgramItemClubTournament")
   @NonNull
   public List<ProgramItemClubTournament> programItemClubTournamentList;

   /**
    * All four lists have distinct element types, so swapped arguments fail to compile.
    */
   public ClubProgramEntity(@NonNull String clubId,
                            @NonNull List<ProgramItemMatch> programItemMatchClubList,
                            @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList,
                            @NonNull List<ProgramItemClubEvent> programItemClubEventList,
                            @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
      this.clubId = clubId;
      this.programItemMatchClubList = programItemMatchClubList;
      this.programItemMatchSportlinkClubList = programItemMatchSportlinkClubList;
      this.programItemClubEventList = programItemClubEventList;
      this.programItemClubTournamentList = programItemClubTournamentList;
   }
}
