/*
 * Wraps one required string read from the JSON key "Pwf"; the constructor only stores it.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchPWFEntity implements Serializable {

    @SerializedName("Pwf")
    @NonNull
    public String pwf;

    public MatchPWFEntity(@NonNull String pwf) {
        this.pwf = pwf;
    }
}
