/*
 * Gson body for the add-application call: a username and password written under the JSON keys
 * Username and Password, both marked non-null.
 */
package com.priverix.sportlinked.registration.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AddApplicationEntity implements Serializable {

    @SerializedName("Username")
    @NonNull
    public String username;

    @SerializedName("Password")
    @NonNull
    public String password;

    public AddApplicationEntity(@NonNull String username, @NonNull String password) {
        this.username = username;
        this.password = password;
    }

}
