/*
 * Serializable contract for objects that report a favorite object type and an object id, both
 * declared non-null.
 */
package com.priverix.sportlinked.favorites.helper;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

import java.io.Serializable;

public interface Favoritable extends Serializable {

    @NonNull
    FavoriteEntity.ObjectType getObjectType();

    @NonNull
    String getObjectId();
}
