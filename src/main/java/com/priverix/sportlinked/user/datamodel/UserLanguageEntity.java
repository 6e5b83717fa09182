/*
 * Gson-mapped holder for the user's language string under the Language key; the constructor
 * requires it.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLanguageEntity implements Serializable {

    @SerializedName("Language")
    @NonNull
    public String language;

    public UserLanguageEntity(@NonNull String language) {
        this.language = language;
    }
}
