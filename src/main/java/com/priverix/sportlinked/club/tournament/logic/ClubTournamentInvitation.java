/*
 * Pairs a club tournament with a details key and a function description; the constructor just
 * hands all three values to the invitation entity.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentInvitationEntity;

public class ClubTournamentInvitation extends ClubTournamentInvitationEntity {

    public ClubTournamentInvitation(@NonNull String detailsKey, @NonNull String functionDescription, @NonNull ClubTournament clubTournament) {
        super(detailsKey, functionDescription, clubTournament);
    }
}
