/*
 * Logic-layer favorite reference that adds nothing to FavoriteEntity. Its constructor forwards the
 * object kind and identifier unchanged.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

public class Favorite extends FavoriteEntity {
    public Favorite(@NonNull ObjectType objectType, @NonNull String objectId) {
        super(objectType, objectId);
    }
}
