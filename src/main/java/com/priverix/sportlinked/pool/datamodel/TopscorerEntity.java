/*
 * Gson-mapped, Serializable top-scorer row: ranking position, person id and full name, an optional
 * image, the scorer's team by public id and name, and the goal count.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopscorerEntity implements Serializable
{
    @SerializedName("Position")
    @NonNull public Integer position;

    @SerializedName("PersonId")
    @NonNull public String personId;

    @SerializedName("Fullname")
    @NonNull public String fullname;

    /**
     * Optional, and the only field the constructor does not set; it stays null unless filled from
     * JSON.
     */
    @SerializedName("Image")
    @Nullable public Image image;

    @SerializedName("PublicTeamId")
    @NonNull public String publicTeamId;

    @SerializedName("TeamName")
    @NonNull public String teamName;

    @SerializedName("GoalCount")
    @NonNull public Integer goalCount;

    public TopscorerEntity(
            @NonNull Integer position,
            @NonNull String personId,
            @NonNull String fullname,
            @NonNull String publicTeamId,
            @NonNull String teamName,
            @NonNull Integer goalCount)
    {
        this.position = position;
        this.personId = personId;
        this.fullname = fullname;
        this.publicTeamId = publicTeamId;
        this.teamName = teamName;
        this.goalCount = goalCount;
    }
}
