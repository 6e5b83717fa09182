/*
 * Match program of one tournament as read from JSON: the tournament id and a list of match items.
 * ProgramItemTournamentMatchEntity passes its timestamp, details key and match to
 * ProgramItemMatch. It adds the own-match and highlight flags, a location and an optional parent
 * id for each side.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubTournamentProgramEntity implements Serializable {

    @NonNull
    @SerializedName("PublicTournamentId")
    public String publicTournamentId;

    /**
     * Typed with ClubTournamentProgram.ProgramItemTournamentMatch and stored as passed, without a
     * copy.
     */
    @NonNull
    @SerializedName("ProgramItemTournamentMatch")
    public List<ClubTournamentProgram.ProgramItemTournamentMatch> programItemTournamentMatchList;

    public ClubTournamentProgramEntity(@NonNull String publicTournamentId, @NonNull List<ClubTournamentProgram.ProgramItemTournamentMatch> programItemTournamentMatchList) {
        this.publicTournamentId = publicTournamentId;
        this.programItemTournamentMatchList = programItemTournamentMatchList;
    }

    public static class ProgramItemTournamentMatchEntity extends ProgramItemMatch implements Serializable {

        /**
         * homeParentId and awayParentId are not set by the constructor and stay null unless the
         * JSON carries HomeParentId or AwayParentId.
         */
        @Nullable
        @SerializedName("HomeParentId")
        public String homeParentId;

        @Nullable
        @SerializedName("AwayParentId")
        public String awayParentId;

        @NonNull
        @SerializedName("OwnMatch")
        public Boolean ownMatch;

        @NonNull
        @SerializedName("HighlightHome")
        public Boolean highlightHome;

        @NonNull
        @SerializedName("HighlightAway")
        public Boolean highlightAway;

        /**
         * Required, and kept as a plain string with no format check.
         */
        @NonNull
        @SerializedName("Location")
        public String location;

        public ProgramItemTournamentMatchEntity(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull Boolean ownMatch, @NonNull Boolean highlightHome, @NonNull Boolean highlightAway, @NonNull String location) {
            super(timestamp, detailsKey, match);
            this.ownMatch = ownMatch;
            this.highlightHome = highlightHome;
            this.highlightAway = highlightAway;
            this.location = location;
        }
    }
}
