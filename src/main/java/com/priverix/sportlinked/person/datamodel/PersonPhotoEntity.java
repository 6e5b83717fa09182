/*
 * Gson-mapped pair linking a person id to a photo value held as a plain string.
 */
package com.priverix.sportlinked.person.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonPhotoEntity implements Serializable {
    @SerializedName("PersonId")
    public @NonNull String personId;
    @SerializedName("Photo")
    public @NonNull String photo;

    public PersonPhotoEntity(@NonNull final String personId, @NonNull final String photo) {
        this.personId = personId;
        this.photo = photo;
    }
}
