/*
 * Holds the club tournaments a user takes part in and splits them by whether DateUtil.isFuture
 * reports their timestamp as future.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.user.datamodel.UserTournamentsEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class UserTournaments extends UserTournamentsEntity {

    public UserTournaments(@NonNull List<ProgramItemClubTournamentParticipant> programItemClubTournamentParticipantList) {
        super(programItemClubTournamentParticipantList);
    }

    public static class ProgramItemClubTournamentParticipant extends UserTournamentsEntity.ProgramItemClubTournamentParticipantEntity {

        public ProgramItemClubTournamentParticipant(@NonNull String timestamp, @NonNull String detailsKey, @NonNull ClubTournament clubTournament, @NonNull String function) {
            super(timestamp, detailsKey, clubTournament, function);
        }
    }

    /**
     * Keeps an item when DateUtil.isFuture on its timestamp equals the flag. Passing true returns
     * the items isFuture reports as future, passing false returns the rest, and source order is
     * kept.
     */
    public List<? extends ProgramItem> filter(boolean onlyHistoric) {
        List<ProgramItem> result = new ArrayList<>();
        for (ProgramItemClubTournamentParticipant participant : programItemClubTournamentParticipantList) {
            // The upcast gives access to the timestamp field declared on
            // ProgramItemClubTournament.
            ProgramItemClubTournament i = participant;
            if (DateUtil.isFuture(i.timestamp) == onlyHistoric) {
                result.add(i);
            }
        }
        return result;
    }
}
