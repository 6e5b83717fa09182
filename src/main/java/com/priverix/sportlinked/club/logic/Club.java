/*
 * A club that can be stored as a favourite, keyed by clubId. equals compares clubIds between Club
 * objects, and getObjectId with getObjectType give the favourite key. matchesFilter supports
 * searching clubs by text.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubEntity;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

public class Club extends ClubEntity implements Favoritable {
    public Club(@NonNull final String clubId, @NonNull final String clubName) {
        super(clubId, clubName);
    }

    @Override
    public boolean equals(final Object object) {
        // Two Clubs with the same clubId are equal even if their names differ. Any other object
        // falls through to the superclass equals.
        if (object instanceof Club) {
            return clubId.equals(((Club)object).clubId);
        }

        return super.equals(object);
    }

    @Override
    @NonNull
    public FavoriteEntity.ObjectType getObjectType() {
        return FavoriteEntity.ObjectType.CLUB;
    }

    /**
     * The caller must pass the filter already in upper case. City is checked first when present,
     * then the club name. Example: "AMS" matches a city "Amsterdam" because "AMSTERDAM" contains
     * it.
     */
    public boolean matchesFilter(final String upperCaseFilter) {
        boolean result = false;

        if (city != null) {
            result = city.toUpperCase().contains(upperCaseFilter);
        }
        if (!result) {
            result = clubName.toUpperCase().contains(upperCaseFilter);
        }

        return result;
    }

    @Override
    @NonNull
    public String getObjectId() {
        return clubId;
    }
}
