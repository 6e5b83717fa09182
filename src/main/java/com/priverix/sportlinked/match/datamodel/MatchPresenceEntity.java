/*
 * Records one person's presence state for a match within a team, keyed by public match id, public
 * team id and person id, all required by the constructor.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchPresenceState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchPresenceEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("PublicTeamId")
    @NonNull
    public String publicTeamId;

    @SerializedName("PersonId")
    @NonNull
    public String personId;

    @SerializedName("MatchPresenceState")
    @NonNull
    public MatchPresenceState matchPresenceState;

    /**
     * Stores the four references as given, with no checks, so a null passed in stays null.
     */
    public MatchPresenceEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String personId, @NonNull MatchPresenceState matchPresenceState) {

        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.personId = personId;
        this.matchPresenceState = matchPresenceState;
    }
}
