/*
 * Splits a club's tournaments into future and past program items. It sorts the stored list first,
 * so each result keeps that sorted order.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubTournamentsEntity;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClubTournaments extends ClubTournamentsEntity {
    public ClubTournaments(@NonNull String clubId, @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
        super(clubId, programItemClubTournamentList);
    }

    public List<? extends ProgramItem> filter(boolean filterForFuture) {
        List<ProgramItem> filteredProgramItems = new ArrayList<>();
        // This sorts programItemClubTournamentList in place by its natural ordering, so the stored
        // list stays reordered after the call.
        Collections.sort(programItemClubTournamentList);

        for(ProgramItemClubTournament programItemClubTournament : programItemClubTournamentList) {
            // An entry is kept when DateUtil.isFuture on its end timestamp equals the flag, so a
            // call with true and a call with false at the same moment split the list between them.
            if(DateUtil.isFuture(programItemClubTournament.clubTournament.endTimestamp) == filterForFuture) {
                filteredProgramItems.add(programItemClubTournament);
            }
        }

        return filteredProgramItems;
    }
}
