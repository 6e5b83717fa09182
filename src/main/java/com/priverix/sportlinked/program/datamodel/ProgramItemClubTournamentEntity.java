/*
 * A program entry that carries a club tournament. Gson reads it from the "ClubTournament" key next
 * to the timestamp and details key that it inherits from ProgramItem.
 */
package com.priverix.sportlinked.program.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgramItemClubTournamentEntity extends ProgramItem implements Serializable {

    @SerializedName("ClubTournament")
    @NonNull
    public ClubTournament clubTournament;

    public ProgramItemClubTournamentEntity(@NonNull String timestamp, @NonNull String detailsKey, @NonNull ClubTournament clubTournament) {
        super(timestamp, detailsKey);
        this.clubTournament = clubTournament;
    }
}
