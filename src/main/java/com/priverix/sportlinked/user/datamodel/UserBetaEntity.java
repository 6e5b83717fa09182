/*
 * Gson-mapped flag, read from the Activated key, that tells whether beta is activated; the
 * constructor sets it.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBetaEntity implements Serializable {

    @SerializedName("Activated")
    @NonNull
    public Boolean activated;

    public UserBetaEntity(@NonNull Boolean activated) {
        this.activated = activated;
    }
}
