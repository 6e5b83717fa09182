/*
 * Wraps the JSON key "MatchEvent" as a list of logic-layer MatchEvent objects, so a whole event
 * array can be deserialized in one call.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchEventsEntity implements Serializable {

    @SerializedName("MatchEvent")
    @NonNull
    public List<MatchEvent> matchEventList;

    public MatchEventsEntity(@NonNull List<MatchEvent> matchEventList) {

        this.matchEventList = matchEventList;
    }
}
