/*
 * Adds the result of a match to the base Match: a status text, home and away scores, and an
 * optional round number, automatic result and discipline status text. The constructor passes six
 * identity values to Match and stores the three required result fields. roundNr, autoResult and
 * disciplineStatusDescription stay null until Gson or a caller sets them.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.match.logic.MatchResultScore;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchResultEntity extends Match implements Serializable {
    @Nullable
    @SerializedName("RoundNr")
    public Integer roundNr;

    @NonNull
    @SerializedName("StatusDescription")
    public String statusDescription;

    @NonNull
    @SerializedName("HomeResult")
    public MatchResultScore homeResult;

    @NonNull
    @SerializedName("AwayResult")
    public MatchResultScore awayResult;

    @Nullable
    @SerializedName("AutoResult")
    public String autoResult;

    @Nullable
    @SerializedName("DisciplineStatusDescription")
    public String disciplineStatusDescription;

    /**
     * homeResult and awayResult share a type, so swapping them at a call site compiles and
     * reverses the score; likewise status and statusDescription are both Strings.
     */
    public MatchResultEntity(@NonNull String publicMatchId,
                             @NonNull Integer externalMatchId,
                             @NonNull String matchDateTime,
                             @NonNull String status,
                             @NonNull Team homeTeam,
                             @NonNull Team awayTeam,
                             @NonNull String statusDescription,
                             @NonNull MatchResultScore homeResult,
                             @NonNull MatchResultScore awayResult) {
        super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam);
        this.statusDescription = statusDescription;
        this.homeResult = homeResult;
        this.awayResult = awayResult;
    }
}
