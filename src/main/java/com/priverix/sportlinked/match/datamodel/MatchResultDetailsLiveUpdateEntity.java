/*
 * Bundles the parts of a match that a live update carries: the live flag, both line-ups, the
 * events and both scores, keyed by the match's public id. All seven fields are set by the
 * constructor, so an instance built in code has a null field only if a null is passed. An instance
 * read by Gson can still hold nulls for keys missing from JSON.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchResultScore;
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchResultDetailsLiveUpdateEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("IsLive")
    public Boolean isLive;

    @NonNull
    @SerializedName("HomeTeamPerson")
    public List<MatchResultTeamPerson> homeTeamPersonList;

    @NonNull
    @SerializedName("AwayTeamPerson")
    public List<MatchResultTeamPerson> awayTeamPersonList;

    @NonNull
    @SerializedName("MatchEvents")
    public MatchEvents matchEvents;

    /**
     * Scores use the same JSON keys, HomeResult and AwayResult, and the same score type as
     * MatchResultEntity.
     */
    @NonNull
    @SerializedName("HomeResult")
    public MatchResultScore homeResult;

    @NonNull
    @SerializedName("AwayResult")
    public MatchResultScore awayResult;

    /**
     * Home and away arguments share a type, so passing the away list or score where the home one
     * belongs compiles and silently swaps the sides.
     */
    public MatchResultDetailsLiveUpdateEntity(
            @NonNull String publicMatchId,
            @NonNull Boolean isLive,
            @NonNull List<MatchResultTeamPerson> homeTeamPersonList,
            @NonNull List<MatchResultTeamPerson> awayTeamPersonList,
            @NonNull MatchEvents matchEvents,
            @NonNull MatchResultScore homeResult,
            @NonNull MatchResultScore awayResult) {
        this.publicMatchId = publicMatchId;
        this.isLive = isLive;
        this.homeTeamPersonList = homeTeamPersonList;
        this.awayTeamPersonList = awayTeamPersonList;
        this.matchEvents = matchEvents;
        this.homeResult = homeResult;
        this.awayResult = awayResult;
    }
}
