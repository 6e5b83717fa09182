/*
 * Gson-mapped presence record with a required Locked flag and an optional Status of present,
 * reserve or absent; the constructor sets only the lock, leaving status null.
 */
package com.priverix.sportlinked.presence.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PresenceEntity implements Serializable {
    @SerializedName("Locked") @NonNull public Boolean locked;
    @SerializedName("Status") @Nullable public Status status;

    public PresenceEntity(@NonNull Boolean locked) {
        this.locked = locked;
    }

    public enum Status {
        PRESENT,
        RESERVE,
        ABSENT;
    }
}
