package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentInvitationEntity;

/**
 * Invitation for a club to take part in a club tournament.
 */
public class ClubTournamentInvitation extends ClubTournamentInvitationEntity {

    public ClubTournamentInvitation(@NonNull String publicInvitationId, @NonNull String publicClubId, @NonNull ClubTournament clubTournament) {
        super(publicInvitationId, publicClubId, clubTournament);
    }
}
