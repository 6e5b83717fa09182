/*
 * Gson-mapped snapshot of a match in progress: its public ID, match events, home and away team
 * persons, details, and optional periods and hashtag. The constructor takes the five required
 * values, while matchPeriodList and hashTag stay null until set. DetailsEntity carries scores,
 * penalties and rule flags as nullable boxed fields, so a missing key never stops parsing but
 * every read needs a null check.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.logic.MatchFormLiveUpdate;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersons;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchFormLiveUpdateEntity implements Serializable {
    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;
    /**
     * The JSON key MatchFormMatchEvents maps to a MatchEvents object, not to a list.
     */
    @SerializedName("MatchFormMatchEvents")
    @NonNull
    public MatchEvents matchFormMatchEvents;
    @SerializedName("MatchPeriod")
    @Nullable
    public List<MatchPeriod> matchPeriodList;
    @SerializedName("HomeTeamPersons")
    @NonNull
    public MatchFormTeamPersons homeTeamPersons;
    @SerializedName("AwayTeamPersons")
    @NonNull
    public MatchFormTeamPersons awayTeamPersons;
    @SerializedName("HashTag")
    @Nullable
    public String hashTag;
    @SerializedName("Details")
    @NonNull
    public MatchFormLiveUpdate.Details details;

    /**
     * Parameter order differs from field order, with team persons before match events, so match
     * arguments by type and position against this signature.
     */
    public MatchFormLiveUpdateEntity(@NonNull String publicMatchId, @NonNull MatchFormTeamPersons homeTeamPersons, @NonNull MatchFormTeamPersons awayTeamPersons, @NonNull MatchEvents matchFormMatchEvents, @NonNull MatchFormLiveUpdate.Details details) {
        this.publicMatchId = publicMatchId;
        this.homeTeamPersons = homeTeamPersons;
        this.awayTeamPersons = awayTeamPersons;
        this.matchFormMatchEvents = matchFormMatchEvents;
        this.details = details;
    }

    /**
     * With no constructor declared, Java supplies a no-argument one, so every field starts null
     * and any of them may stay absent after parsing.
     */
    public static class DetailsEntity implements Serializable {
        @SerializedName("MandatoryGoalTakers")
        @Nullable
        public Boolean mandatoryGoalTakers;
        @SerializedName("AllowsPenaltyTakers")
        @Nullable
        public Boolean allowsPenaltyTakers;
        @SerializedName("HomeScore")
        @Nullable
        public Integer homeScore;
        @SerializedName("AwayScore")
        @Nullable
        public Integer awayScore;
        /**
         * Extra-time scores and the time-penalty totals list away before home, the reverse of the
         * regular scores above.
         */
        @SerializedName("AwayScoreExtraTime")
        @Nullable
        public Integer awayScoreExtraTime;
        @SerializedName("HomeScoreExtraTime")
        @Nullable
        public Integer homeScoreExtraTime;
        @SerializedName("AwayTotalTimePenalty")
        @Nullable
        public Integer awayTotalTimePenalty;
        @SerializedName("HomeTotalTimePenalty")
        @Nullable
        public Integer homeTotalTimePenalty;
        /**
         * Penalty shot counts are boxed like every score here, so a null means the key wasn't
         * sent, not zero.
         */
        @SerializedName("AwayPenaltyShots")
        @Nullable
        public Integer awayPenaltyShots;
        @SerializedName("HomePenaltyShots")
        @Nullable
        public Integer homePenaltyShots;
        @SerializedName("Duration")
        @Nullable
        public Integer duration;
        @SerializedName("ExtraTime")
        @Nullable
        public Integer extraTime;
        /**
         * MandatoryRegistrations is a Boolean here, while ClassAttributesEntity in
         * MatchFormInfoEntity types the same key as an enum, so values are not interchangeable
         * between the two classes.
         */
        @SerializedName("MandatoryRegistrations")
        @Nullable
        public Boolean mandatoryRegistrations;
        @SerializedName("AllowsBasePlayers")
        @Nullable
        public Boolean allowsBasePlayers;
        @SerializedName("MatchParts")
        @Nullable
        public Integer matchParts;
    }
}
