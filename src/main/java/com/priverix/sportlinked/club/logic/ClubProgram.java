/*
 * Holds a club's program as four lists: two match lists, an event list and a tournament list. It
 * derives a sport-filtered, sorted list of items and the list of sport descriptions found. Matches
 * are classified by their home team's sportDescription. Tournaments are classified by their own
 * sportDescription, where null counts as belonging to every sport.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubProgramEntity;
import com.priverix.sportlinked.program.datamodel.ProgramItemClubTournamentEntity;
import com.priverix.sportlinked.program.datamodel.ProgramItemMatchEntity;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClubProgram extends ClubProgramEntity {
    public ClubProgram(@NonNull final String clubId, @NonNull final List<ProgramItemMatch> programItemMatchClubList, @NonNull final List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList, @NonNull final List<ProgramItemClubEvent> programItemClubEventList, @NonNull final List<ProgramItemClubTournament> programItemClubTournamentList) {
        super(clubId, programItemMatchClubList, programItemMatchSportlinkClubList, programItemClubEventList, programItemClubTournamentList);
    }

    @NonNull
    public List<ProgramItem> filterBySportDesc(final String sportDescription) {
        List<ProgramItem> programPartList = new ArrayList<>();
        // A null filter means everything, and events are included only in this case.
        if (sportDescription == null) {
            programPartList.addAll(programItemClubEventList);
            programPartList.addAll(programItemMatchClubList);
            programPartList.addAll(programItemMatchSportlinkClubList);
            programPartList.addAll(programItemClubTournamentList);
        }

        final List<ProgramItemMatchEntity> programItemMatchSportDescList = new ArrayList<>();
        programItemMatchSportDescList.addAll(programItemMatchClubList);
        programItemMatchSportDescList.addAll(programItemMatchSportlinkClubList);
        // With a null filter, equals(null) is false for a non-null home sport, so no match is
        // added twice.
        for (ProgramItemMatchEntity programItemMatch : programItemMatchSportDescList) {
            if (programItemMatch.match.homeTeam.sportDescription.equals(sportDescription)) {
                programPartList.add(programItemMatch);
            }
        }
        // A tournament with no sport appears under every filter. The contains check stops
        // tournaments already added in the null case from appearing twice.
        for (final ProgramItemClubTournamentEntity programItemClubTournament : programItemClubTournamentList) {
            if ((programItemClubTournament.clubTournament.sportDescription == null || programItemClubTournament.clubTournament.sportDescription.equals(sportDescription)) && !programPartList.contains(programItemClubTournament)) {
                programPartList.add(programItemClubTournament);
            }
        }
        // The final order comes from ProgramItem's natural ordering, not from the order of the
        // lists.
        Collections.sort(programPartList);

        return programPartList;
    }

    /**
     * Match sports come first, in first-seen order, then tournament sports not yet listed. A
     * tournament with no sport counts as already covered whenever the list holds at least one
     * entry. Example: matches Football, Hockey and tournaments Tennis and one without a sport give
     * [Football, Hockey, Tennis].
     */
    @NonNull
    public List<String> getSportDescriptions() {
        List<String> sportDescriptionList = new ArrayList<>();

        final List<ProgramItemMatchEntity> programPartList = new ArrayList<>();
        programPartList.addAll(programItemMatchClubList);
        programPartList.addAll(programItemMatchSportlinkClubList);
        for (ProgramItemMatchEntity programItemMatch : programPartList) {
            final String currentSportDescription = programItemMatch.match.homeTeam.sportDescription;
            boolean isSportDescriptionFound = false;
            for (final String sportDescription : sportDescriptionList) {
                if (sportDescription.equals(currentSportDescription)) {
                    isSportDescriptionFound = true;

                    break;
                }
            }
            if (!isSportDescriptionFound) {
                sportDescriptionList.add(programItemMatch.match.homeTeam.sportDescription);
            }
        }
        for (ProgramItemClubTournamentEntity programItemClubTournament : programItemClubTournamentList) {
            boolean isSportDescriptionFound = false;
            for (final String sportDescription : sportDescriptionList) {
                if (programItemClubTournament.clubTournament.sportDescription == null || programItemClubTournament.clubTournament.sportDescription.equals(sportDescription)) {
                    isSportDescriptionFound = true;

                    break;
                }
            }
            if (!isSportDescriptionFound) {
                sportDescriptionList.add(programItemClubTournament.clubTournament.sportDescription);
            }
        }

        return sportDescriptionList;
    }
}
