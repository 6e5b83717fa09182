/*
 * Serializable Gson shape carrying a list of teams under the JSON key Team. The constructor stores
 * the given list reference.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteSearchTeamEntity implements Serializable {

    @SerializedName("Team")
    @NonNull
    public List<Team> teamList;

    public FavoriteSearchTeamEntity(@NonNull List<Team> teamList) {
        super();
        this.teamList = teamList;
    }
}
