/*
 * Links one person to one team task for a given match and team, with an optional status string.
 * The constructor sets the four ids; status stays null until Gson or a caller fills it.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchTaskAssignmentEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @NonNull
    @SerializedName("PersonId")
    public String personId;

    @NonNull
    @SerializedName("TeamTaskId")
    public String teamTaskId;

    @Nullable
    @SerializedName("Status")
    public String status;

    /**
     * All four ids are Strings, so the compiler cannot catch two of them passed in the wrong
     * order.
     */
    public MatchTaskAssignmentEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String personId, @NonNull String teamTaskId) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.personId = personId;
        this.teamTaskId = teamTaskId;
    }
}
