/*
 * Gson request body for the account call, mapping the two non-null fields to the JSON keys
 * Username and Password.
 */
package com.priverix.sportlinked.registration.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AccountEntity implements Serializable {

    @SerializedName("Username")
    @NonNull
    public String username;

    @SerializedName("Password")
    @NonNull
    public String password;

    public AccountEntity(@NonNull String username, @NonNull String password) {
        this.username = username;
        this.password = password;
    }

}
