package com.priverix.sportlinked.program.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.Match;
import com.google.gson.annotations.SerializedName;

/**
 * A match kept by the club itself rather than by the union.
 */
public class ProgramItemMatchSportlinkClub extends ProgramItemMatch {

    /**
     * Read from key "ClubId"; the inherited fields keep their own keys.
     */
    @SerializedName("ClubId")
    @NonNull
    public String clubId;

    /**
     * Gson does not run this constructor, so clubId may be null on parsed items.
     */
    public ProgramItemMatchSportlinkClub(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull String clubId) {
        super(timestamp, detailsKey, match);
        this.clubId = clubId;
    }
}
