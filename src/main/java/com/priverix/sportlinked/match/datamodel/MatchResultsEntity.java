/*
 * Wraps the list of match results found under the JSON key MatchResult, letting Gson read a whole
 * response into one list object.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchResultsEntity implements Serializable {
    @NonNull
    @SerializedName("MatchResult")
    public List<MatchResult> matchResultList;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public MatchResultsEntity(@NonNull List<MatchResult> matchResultList) {
        this.matchResultList = matchResultList;
    }
}
