/*
 * Carries the locked state of one team task for a given match and team, mapped to JSON under
 * PublicMatchId, PublicTeamId, TeamTaskId and IsLocked. Every field is set by the constructor.
 * Because isLocked is a boxed Boolean, a null passed in fails only when it is later unboxed.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchTeamTaskLockEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @NonNull
    @SerializedName("TeamTaskId")
    public String teamTaskId;

    @NonNull
    @SerializedName("IsLocked")
    public Boolean isLocked;

    public MatchTeamTaskLockEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String teamTaskId, @NonNull Boolean isLocked) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.teamTaskId = teamTaskId;
        this.isLocked = isLocked;
    }
}
