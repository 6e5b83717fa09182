/*
 * Logic-layer club tournament search result that adds nothing to its entity. The constructor
 * passes the tournament list unchanged to FavoriteSearchClubTournamentEntity.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteSearchClubTournamentEntity;

import java.util.List;

public class FavoriteSearchClubTournament extends FavoriteSearchClubTournamentEntity {
    public FavoriteSearchClubTournament(@NonNull List<ClubTournament> clubTournamentList) {
        super(clubTournamentList);
    }
}
