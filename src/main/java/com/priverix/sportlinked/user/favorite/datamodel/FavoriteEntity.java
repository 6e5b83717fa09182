/*
 * Gson-mapped, Serializable reference to one favorited object, made of its kind from the
 * ObjectType enum and its identifier string under the JSON keys ObjectType and ObjectId. The
 * constructor stores both values as given.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteEntity implements Serializable {

    /**
     * Gson writes and reads these constants by their names, so renaming a constant changes the
     * JSON value it maps to.
     */
    public enum ObjectType {
        PERSON,
        CLUB,
        TEAM,
        FACILITY,
        POOL,
        CLUBTOURNAMENT
    }

    @SerializedName("ObjectType")
    @NonNull
    public ObjectType objectType;

    @SerializedName("ObjectId")
    @NonNull
    public String objectId;


    public FavoriteEntity(
            @NonNull final ObjectType objectType,
            @NonNull final String objectId
    ) {
        super();
        this.objectType = objectType;
        this.objectId = objectId;
    }
}
