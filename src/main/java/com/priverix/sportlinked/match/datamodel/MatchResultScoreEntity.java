/*
 * Holds a score with optional extension and penalty scores; with no constructor, all three
 * Integers start null and stay null for any key missing from JSON.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchResultScoreEntity implements Serializable {
    @Nullable
    @SerializedName("Score")
    public Integer score;

    @Nullable
    @SerializedName("ExtensionScore")
    public Integer extensionScore;

    @Nullable
    @SerializedName("PenaltyScore")
    public Integer penaltyScore;
}
