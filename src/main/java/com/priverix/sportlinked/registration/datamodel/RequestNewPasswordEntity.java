/*
 * Gson body for the new-password request, carrying only a non-null username under the JSON key
 * Username.
 */
package com.priverix.sportlinked.registration.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class RequestNewPasswordEntity implements Serializable {

    @SerializedName("Username")
    @NonNull
    public String username;

    public RequestNewPasswordEntity(@NonNull String username) {
        this.username = username;
    }

}
