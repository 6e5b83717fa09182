/*
 * Reports a match's live score: a required public match id and an optional match object that
 * carries home and away scores.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchLiveStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchLiveStatusEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("Match")
    @Nullable
    public MatchLiveStatus.Match match;

    public MatchLiveStatusEntity(@NonNull String publicMatchId) {
        this.publicMatchId = publicMatchId;
    }

    /**
     * This nested class shadows the top-level MatchEntity in the same package, so within this file
     * the simple name MatchEntity refers to this score pair.
     */
    public static class MatchEntity implements Serializable {

        @SerializedName("HomeScore")
        @NonNull
        public Integer homeScore;

        @SerializedName("AwayScore")
        @NonNull
        public Integer awayScore;

        public MatchEntity(@NonNull Integer homeScore, @NonNull Integer awayScore) {
            this.homeScore = homeScore;
            this.awayScore = awayScore;
        }
    }
}
