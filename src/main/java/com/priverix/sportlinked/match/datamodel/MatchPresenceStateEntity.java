/*
 * Pairs an optional attendance Status with an optional UpdateBy value. Gson maps JSON strings to
 * these enums by constant name, and an unknown name yields null.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchPresenceStateEntity implements Serializable {

    public enum Status {
        PRESENT,
        RESERVE,
        ABSENT
    }

    public enum UpdateBy {
        TEAMMANAGER,
        SELF
    }

    @SerializedName("Status")
    @Nullable
    public Status status;

    @SerializedName("UpdateBy")
    @Nullable
    public UpdateBy updateBy;
}
