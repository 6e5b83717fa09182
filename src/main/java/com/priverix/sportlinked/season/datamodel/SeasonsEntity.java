/*
 * Gson model of the seasons response: a non-null list read from the JSON key Season, and each
 * element is parsed into a Seasons.Season.
 */
package com.priverix.sportlinked.season.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.season.logic.Seasons;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class SeasonsEntity implements Serializable {

    @SerializedName("Season")
    @NonNull
    public List<Seasons.Season> seasonList;

    public SeasonsEntity(@NonNull List<Seasons.Season> seasonList) {
        this.seasonList = seasonList;
    }

    /**
     * Each entry holds the SeasonId and SeasonDescription strings; Seasons.Season extends it and
     * is the element type of the list above.
     */
    public static class SeasonEntity implements Serializable {

        @SerializedName("SeasonId")
        @NonNull
        public String seasonId;

        @SerializedName("SeasonDescription")
        @NonNull
        public String seasonDescription;

        public SeasonEntity(@NonNull String seasonId, @NonNull String seasonDescription) {
            this.seasonId = seasonId;
            this.seasonDescription = seasonDescription;
        }

    }

}
