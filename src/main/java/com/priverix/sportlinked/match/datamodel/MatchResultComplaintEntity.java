/*
 * Carries a complaint text about a match result, tied to the match by its public id; the
 * constructor sets both fields, which map to PublicMatchId and Text.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchResultComplaintEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("Text")
    public String text;

    public MatchResultComplaintEntity(@NonNull String publicMatchId, @NonNull String text) {
        this.publicMatchId = publicMatchId;
        this.text = text;
    }
}
