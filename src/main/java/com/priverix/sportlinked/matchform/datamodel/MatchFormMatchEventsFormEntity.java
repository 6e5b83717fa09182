/*
 * Carries the match-events form for one match between JSON and Java: Gson maps each JSON key named
 * in @SerializedName onto the field below it, and the class is marked Serializable for Java
 * serialization. The constructor fills only the fields marked @NonNull. Domain, personId and
 * inputForm keep Java's default null until they are assigned or read from JSON. The two nested
 * classes hold permission flags and score inputs in the same key-to-field style.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MatchFormMatchEventsFormEntity implements Serializable {

    @SerializedName("PublicMatchId")
    public @NonNull String publicMatchId;
    @SerializedName("Domain")
    public @Nullable String domain;
    @SerializedName("PersonId")
    public @Nullable String personId;
    @SerializedName("Permissions")
    public @NonNull MatchFormMatchEventsForm.Permissions permissions;
    @SerializedName("MatchFormMatchEvents")
    public @NonNull MatchEvents matchFormMatchEvents;
    @SerializedName("InputForm")
    public @Nullable MatchFormMatchEventsForm.InputForm inputForm;

    /**
     * Takes the three values the form cannot be without. The optional fields are not parameters,
     * so a form built here has no domain, person or input form yet.
     */
    public MatchFormMatchEventsFormEntity(@NonNull String publicMatchId, @NonNull MatchFormMatchEventsForm.Permissions permissions, @NonNull MatchEvents matchFormMatchEvents) {
        this.publicMatchId = publicMatchId;
        this.permissions = permissions;
        this.matchFormMatchEvents = matchFormMatchEvents;
    }

    /**
     * Holds one edit flag for each party: official, home team and away team. The constructor
     * requires all three as boxed Booleans.
     */
    public static class PermissionsEntity implements Serializable {

        @SerializedName("MatchEventEditOfficialAllowed")
        public @NonNull Boolean matchEventEditOfficialAllowed;
        @SerializedName("MatchEventEditHomeTeamAllowed")
        public @NonNull Boolean matchEventEditHomeTeamAllowed;
        @SerializedName("MatchEventEditAwayTeamAllowed")
        public @NonNull Boolean matchEventEditAwayTeamAllowed;

        public PermissionsEntity(@NonNull Boolean matchEventEditOfficialAllowed, @NonNull Boolean matchEventEditHomeTeamAllowed, @NonNull Boolean matchEventEditAwayTeamAllowed) {
            this.matchEventEditOfficialAllowed = matchEventEditOfficialAllowed;
            this.matchEventEditHomeTeamAllowed = matchEventEditHomeTeamAllowed;
            this.matchEventEditAwayTeamAllowed = matchEventEditAwayTeamAllowed;
        }
    }

    /**
     * No constructor is declared, so Java supplies a no-argument one and every field starts null.
     * Because the scores are Integer rather than int, a null score stays distinct from a score of
     * 0.
     */
    public static class InputFormEntity implements Serializable {

        @SerializedName("HomeScore")
        public @Nullable Integer homeScore;
        @SerializedName("AwayScore")
        public @Nullable Integer awayScore;
        @SerializedName("HomeScoreExtraTime")
        public @Nullable Integer homeScoreExtraTime;
        @SerializedName("AwayScoreExtraTime")
        public @Nullable Integer awayScoreExtraTime;
        @SerializedName("HomeTotalTimePenalty")
        public @Nullable Integer homeTotalTimePenalty;
        @SerializedName("AwayTotalTimePenalty")
        public @Nullable Integer awayTotalTimePenalty;
        @SerializedName("HomePenaltyShots")
        public @Nullable Integer homePenaltyShots;
        @SerializedName("AwayPenaltyShots")
        public @Nullable Integer awayPenaltyShots;
        @SerializedName("Unlock")
        public @Nullable Boolean unlock;
    }
}
