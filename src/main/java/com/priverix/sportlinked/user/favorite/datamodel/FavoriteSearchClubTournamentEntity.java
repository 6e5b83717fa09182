/*
 * Serializable Gson shape carrying a list of club tournaments under the JSON key ClubTournament.
 * It has no query field, and the constructor keeps the given list reference.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteSearchClubTournamentEntity implements Serializable {

    @SerializedName("ClubTournament")
    @NonNull
    public List<ClubTournament> clubTournamentList;

    public FavoriteSearchClubTournamentEntity(@NonNull List<ClubTournament> clubTournamentList) {
        super();
        this.clubTournamentList = clubTournamentList;
    }
}
