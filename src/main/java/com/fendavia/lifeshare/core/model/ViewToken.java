/*
 * Gson-mapped wrapper around a single token string read from the JSON key token.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewToken implements Serializable {
    @SerializedName("token")
    public @NonNull String token;
}
