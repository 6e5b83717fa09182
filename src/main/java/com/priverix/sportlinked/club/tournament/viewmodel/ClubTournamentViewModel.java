/*
 * Holds a tournament's name and, as its detail text, the organizing club's name, both copied once
 * from a ClubTournament at construction.
 */
package com.priverix.sportlinked.club.tournament.viewmodel;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;

public class ClubTournamentViewModel implements FavoritableViewModel {
    public String name;
    public String details;

    public ClubTournamentViewModel(ClubTournament clubTournament) {
        this.name = clubTournament.name;
        this.details = clubTournament.organizingClub.clubName;
    }
}
