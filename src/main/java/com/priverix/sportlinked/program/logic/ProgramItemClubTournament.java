/*
 * The logic-layer type for a club tournament entry. It adds nothing to the entity and passes all
 * three values straight to it.
 */
package com.priverix.sportlinked.program.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.program.datamodel.ProgramItemClubTournamentEntity;

public class ProgramItemClubTournament extends ProgramItemClubTournamentEntity {

    public ProgramItemClubTournament(@NonNull String timestamp, @NonNull String detailsKey, @NonNull ClubTournament clubTournament) {
        super(timestamp, detailsKey, clubTournament);
    }
}
