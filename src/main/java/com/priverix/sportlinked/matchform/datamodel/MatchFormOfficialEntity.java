/*
 * Describes one official's assignment change on a match, sent or received as JSON under the keys
 * given by @SerializedName. The constructor requires the match, the official person, the position
 * and the Status. Domain, personId and officialId stay null unless they are set.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MatchFormOfficialEntity implements Serializable {

    @SerializedName("PublicMatchId")
    public @NonNull String publicMatchId;
    @SerializedName("Domain")
    public @Nullable String domain;
    @SerializedName("PersonId")
    public @Nullable String personId;
    @SerializedName("OfficialPersonId")
    public @NonNull String officialPersonId;
    @SerializedName("Position")
    public @NonNull Integer position;
    @SerializedName("OfficialId")
    public @Nullable Integer officialId;
    @SerializedName("Status")
    public @NonNull Status status;

    public MatchFormOfficialEntity(@NonNull String publicMatchId, @NonNull String officialPersonId, @NonNull Integer position, @NonNull Status status) {
        this.publicMatchId = publicMatchId;
        this.officialPersonId = officialPersonId;
        this.position = position;
        this.status = status;
    }

    /**
     * Gson writes and reads these constants by their names, so renaming one changes the JSON text
     * it produces and accepts.
     */
    public enum Status {
        INSERT,
        DROPOUT,
        DNSO,
        DELETE
    }
}
