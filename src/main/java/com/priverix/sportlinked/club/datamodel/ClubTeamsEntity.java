/*
 * Holds a club's teams under its club id. The nested ClubTeamEntity extends Team with a sort
 * order. It passes eight team values to Team's constructor and keeps only the order itself.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubTeams;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Club Teams data.
 */
public class ClubTeamsEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   /**
    * Elements are ClubTeams.ClubTeam, not the nested ClubTeamEntity, so Gson builds that class per
    * entry.
    */
   @SerializedName("ClubTeam")
   @NonNull
   public List<ClubTeams.ClubTeam> clubTeamList;

   public static class ClubTeamEntity extends Team implements Serializable {
      /**
       * Double, so fractional values read from SortOrder are kept.
       */
      @SerializedName("SortOrder")
      @NonNull
      public Double sortOrder;

      public ClubTeamEntity(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName,
                            @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam,
                            @NonNull TeamEntity.Gender gender, @NonNull Club club,
                            @NonNull Double sortOrder) {
         // The eight values go to Team in declaration order; sortOrder is the only field set here.
         super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
         this.sortOrder = sortOrder;
      }
   }

   public ClubTeamsEntity(@NonNull String clubId, @NonNull List<ClubTeams.ClubTeam> clubTeamList) {
      this.clubId = clubId;
      this.clubTeamList = clubTeamList;
   }
}
