/*
 * A program entry that carries a match. Gson reads it from the "Match" key next to the inherited
 * timestamp and details key, which order and identify it.
 */
package com.priverix.sportlinked.program.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgramItemMatchEntity extends ProgramItem implements Serializable {

    @SerializedName("Match")
    @NonNull
    public Match match;

    public ProgramItemMatchEntity(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match) {
        super(timestamp, detailsKey);
        this.match = match;
    }
}
