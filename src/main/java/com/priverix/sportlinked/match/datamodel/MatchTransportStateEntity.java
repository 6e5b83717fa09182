/*
 * Two nullable enums: a person's transport status and who last set it. There is no explicit
 * constructor, so the default one leaves both fields null until Gson fills them.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents the match transport state for a Team Match
 */
public class MatchTransportStateEntity implements Serializable {
    /**
     * Gson reads and writes enum constants by their names, so renaming a constant changes the JSON
     * values it accepts.
     */
    public enum Status {
        DRIVE,
        LIFT,
        SELF
    }

    public enum UpdateBy {
        TEAMMANAGER,
        SELF,
        ALGORITHM,
    }

    @SerializedName("Status")
    public @Nullable
    Status status;

    @SerializedName("UpdateBy")
    public @Nullable
    UpdateBy updateBy;
}
