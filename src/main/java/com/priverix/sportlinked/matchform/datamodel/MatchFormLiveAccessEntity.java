/*
 * Gson-mapped pairing of a match's public ID with push settings: required PushId and PushType
 * strings, plus an optional PushStyle whose constants are SILENT and NOTIFICATION.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchFormLiveAccessEntity implements Serializable {
    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;
    @SerializedName("PushId")
    @NonNull
    public String pushId;
    @SerializedName("PushType")
    @NonNull
    public String pushType;
    @SerializedName("PushStyle")
    @Nullable
    public PushStyle pushStyle;

    /**
     * pushStyle is not a constructor argument, so it stays null, and Gson omits the PushStyle key
     * unless a caller sets it.
     */
    public MatchFormLiveAccessEntity(@NonNull String publicMatchId, @NonNull String pushId, @NonNull String pushType) {
        this.publicMatchId = publicMatchId;
        this.pushId = pushId;
        this.pushType = pushType;
    }

    /**
     * Gson writes and reads these constants by their exact names.
     */
    public enum PushStyle {
        SILENT,
        NOTIFICATION,
    }
}
