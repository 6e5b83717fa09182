/*
 * Gson-mapped, serializable team result summary: win, draw and loss figures as Doubles, the match
 * count as an Integer, teams under the EasyOpponent and HardOpponent keys, and an optional first
 * match string.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamWinStatisticsEntity implements Serializable {

    @SerializedName("Wins")
    public @NonNull Double wins;

    @SerializedName("Draws")
    public @NonNull Double draws;

    @SerializedName("Losses")
    public @NonNull Double losses;

    @SerializedName("TotalMatches")
    public @NonNull Integer totalMatches;

    @SerializedName("EasyOpponent")
    public @NonNull List<Team> easyOpponentList;

    @SerializedName("HardOpponent")
    public @NonNull List<Team> hardOpponentList;

    /**
     * Nullable and left out of the constructor, so an instance built in code has no first match
     * until this field is assigned.
     */
    @SerializedName("FirstMatch")
    public @Nullable String firstMatch;

    /**
     * Takes every required field; wins, draws and losses arrive as Doubles, so they need not be
     * whole numbers.
     */
    public TeamWinStatisticsEntity(@NonNull Double wins,
                                   @NonNull Double draws,
                                   @NonNull Double losses,
                                   @NonNull Integer totalMatches,
                                   @NonNull List<Team> easyOpponentList,
                                   @NonNull List<Team> hardOpponentList) {
        this.wins = wins;
        this.draws = draws;
        this.losses = losses;
        this.totalMatches = totalMatches;
        this.easyOpponentList = easyOpponentList;
        this.hardOpponentList = hardOpponentList;
    }
}
