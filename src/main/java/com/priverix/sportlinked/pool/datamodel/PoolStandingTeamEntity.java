/*
 * Gson-mapped, Serializable row of a pool standing: a Team plus its position and its match, point
 * and goal totals for the pool. Each count is a non-null boxed Integer set by the constructor
 * after the Team values are passed to the superclass.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PoolStandingTeamEntity extends Team implements Serializable
{
    @SerializedName("Position")
    @NonNull public Integer position;

    /**
     * Nothing here checks that won + draw + lost equals totalMatches; the values are stored
     * exactly as received.
     */
    @SerializedName("TotalMatches")
    @NonNull public Integer totalMatches;

    @SerializedName("TotalPoints")
    @NonNull public Integer totalPoints;

    /**
     * This class does not derive this value from goalsFor minus goalsAgainst (for example, 30 − 18
     * = 12). All three values come from the input as given, and nothing keeps them consistent.
     */
    @SerializedName("GoalsDifference")
    @NonNull public Integer goalsDifference;

    @SerializedName("Won")
    @NonNull public Integer won;

    @SerializedName("Draw")
    @NonNull public Integer draw;

    @SerializedName("Lost")
    @NonNull public Integer lost;

    @SerializedName("GoalsFor")
    @NonNull public Integer goalsFor;

    @SerializedName("GoalsAgainst")
    @NonNull public Integer goalsAgainst;

    /**
     * Kept separately from totalPoints; this class applies no deduction itself.
     */
    @SerializedName("PenaltyPoints")
    @NonNull public Integer penaltyPoints;

    public PoolStandingTeamEntity(
            @NonNull String publicTeamId,
            @NonNull String teamCode,
            @NonNull String teamName,
            @NonNull String sportId,
            @NonNull String sportDescription,
            @NonNull Boolean localTeam,
            @NonNull TeamEntity.Gender gender,
            @NonNull Club club,
            @NonNull Integer position,
            @NonNull Integer totalMatches,
            @NonNull Integer totalPoints,
            @NonNull Integer goalsDifference,
            @NonNull Integer won,
            @NonNull Integer draw,
            @NonNull Integer lost,
            @NonNull Integer goalsFor,
            @NonNull Integer goalsAgainst,
            @NonNull Integer penaltyPoints)
    {
        // The eight Team values go to the superclass; only the standing statistics are stored in
        // this class.
        super(
                publicTeamId,
                teamCode,
                teamName,
                sportId,
                sportDescription,
                localTeam,
                gender,
                club);
        this.position = position;
        this.totalMatches = totalMatches;
        this.totalPoints = totalPoints;
        this.goalsDifference = goalsDifference;
        this.won = won;
        this.draw = draw;
        this.lost = lost;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.penaltyPoints = penaltyPoints;
    }
}
