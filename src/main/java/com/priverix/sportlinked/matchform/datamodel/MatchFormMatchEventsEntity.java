/*
 * Gson-mapped wrapper that reads and writes the list of match events as a JSON array under the key
 * MatchEvent.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchFormMatchEventsEntity implements Serializable {
    @SerializedName("MatchEvent")
    @NonNull
    public List<MatchEvent> matchEventList;

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * object.
     */
    public MatchFormMatchEventsEntity(@NonNull List<MatchEvent> matchEventList) {
        this.matchEventList = matchEventList;
    }
}
