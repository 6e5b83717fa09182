/*
 * A Gson-mapped transport schedule for one team: the team id plus a list of its matches. Each
 * match entry (MatchesEntity) extends Match and adds a count of missing cars and the persons
 * driving. The constructors only store references; missingCars is filled from JSON or by a caller.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.match.logic.MatchTransportScheduleProgram;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Transport schedule of the matches of a team
 */
public class MatchTransportScheduleProgramEntity implements Serializable {

    @SerializedName("PublicTeamId") // The public team ID
    public @NonNull
    String publicTeamId;
    /**
     * Typed with MatchTransportScheduleProgram.Matches, not with the MatchesEntity class declared
     * below, so that is the type Gson builds for the "Matches" key.
     */
    @SerializedName("Matches") // Matches in the match programs
    public @NonNull
    List<MatchTransportScheduleProgram.Matches> matchesList;

    public MatchTransportScheduleProgramEntity(
            @NonNull String publicTeamId,
            @NonNull List<MatchTransportScheduleProgram.Matches> matchesList
    ) {
        this.publicTeamId = publicTeamId;
        this.matchesList = matchesList;
    }

    /**
     * Match in the Match transport schedule program
     */
    public static class MatchesEntity extends Match implements Serializable {

        /**
         * Not taken by the constructor, so it stays null until set; null is therefore different
         * from a count of zero.
         */
        @SerializedName("MissingCars") // Amount of missing cars, may be null
        public @Nullable
        Integer missingCars;
        @SerializedName("TeamPersonDrivers") // Drivers for the match
        public @NonNull
        List<Person> teamPersonDriversList;

        public MatchesEntity(
                @NonNull String publicMatchId,
                @NonNull Integer externalMatchId,
                @NonNull String matchDateTime,
                @NonNull String status,
                @NonNull Team homeTeam,
                @NonNull Team awayTeam,
                @NonNull List<Person> teamPersonDriversList) {
            // The six match values go to Match's constructor first; the drivers list is stored
            // afterwards as the same reference, not a copy.
            super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam);

            this.teamPersonDriversList = teamPersonDriversList;
        }
    }
}
