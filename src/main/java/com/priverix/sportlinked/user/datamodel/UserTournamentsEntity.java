/*
 * Wraps the list of club tournaments a user takes part in, read from the JSON key
 * ProgramItemClubTournamentParticipant. Its nested entity has the same shape as the class of the
 * same name in UserProgramEntity: the tournament goes to ProgramItemClubTournament, and Function
 * adds a role string.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.user.logic.UserTournaments;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserTournamentsEntity implements Serializable {

    @SerializedName("ProgramItemClubTournamentParticipant")
    @NonNull
    public List<UserTournaments.ProgramItemClubTournamentParticipant> programItemClubTournamentParticipantList;

    public UserTournamentsEntity(@NonNull List<UserTournaments.ProgramItemClubTournamentParticipant> programItemClubTournamentParticipantList) {
        this.programItemClubTournamentParticipantList = programItemClubTournamentParticipantList;
    }

    public static class ProgramItemClubTournamentParticipantEntity extends ProgramItemClubTournament implements Serializable {

        @SerializedName("Function")
        @NonNull
        public String function;

        public ProgramItemClubTournamentParticipantEntity(@NonNull String timestamp,
                                                          @NonNull String detailsKey,
                                                          @NonNull ClubTournament clubTournament,
                                                          @NonNull String function) {
            super(timestamp, detailsKey, clubTournament);

            this.function = function;
        }
    }
}
