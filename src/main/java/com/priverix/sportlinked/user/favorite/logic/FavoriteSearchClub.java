/*
 * Logic-layer club search result with no extra behaviour. The constructor hands the query and club
 * list straight to FavoriteSearchClubEntity.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteSearchClubEntity;

import java.util.List;

public class FavoriteSearchClub extends FavoriteSearchClubEntity {
    public FavoriteSearchClub(@NonNull String query, @NonNull List<Club> clubList) {
        super(query, clubList);
    }
}
