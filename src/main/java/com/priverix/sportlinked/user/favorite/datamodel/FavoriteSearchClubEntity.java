/*
 * Serializable Gson shape pairing a club search query string with its matching clubs, under the
 * JSON keys Query and Club. The constructor stores both references as given, without copying the
 * list.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteSearchClubEntity implements Serializable {

    @SerializedName("Query")
    @NonNull
    public String query;

    @SerializedName("Club")
    @NonNull
    public List<Club> clubList;

    public FavoriteSearchClubEntity(@NonNull String query, @NonNull List<Club> clubList) {
        super();
        this.query = query;
        this.clubList = clubList;
    }
}
