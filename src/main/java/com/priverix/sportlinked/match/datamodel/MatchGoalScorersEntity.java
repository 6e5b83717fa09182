/*
 * Groups a match's goal scorers by side under the public match id. Separate home and away lists of
 * logic-layer MatchGoalScorer objects are filled from the "HomeGoalScorer" and "AwayGoalScorer"
 * keys.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchGoalScorer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchGoalScorersEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("HomeGoalScorer")
    @NonNull
    public List<MatchGoalScorer> homeGoalScorerList;

    @SerializedName("AwayGoalScorer")
    @NonNull
    public List<MatchGoalScorer> awayGoalScorerList;

    /**
     * Stores the three references as given. The lists are not copied, so later changes made
     * through the caller's references show here.
     */
    public MatchGoalScorersEntity(@NonNull String publicMatchId, @NonNull List<MatchGoalScorer> homeGoalScorerList, @NonNull List<MatchGoalScorer> awayGoalScorerList) {

        this.publicMatchId = publicMatchId;
        this.homeGoalScorerList = homeGoalScorerList;
        this.awayGoalScorerList = awayGoalScorerList;
    }
}
