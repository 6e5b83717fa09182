/*
 * Carries an optional assembly time string for one team in one match, identified by its public
 * match and team ids. The constructor sets both ids; assemblyTime stays null until Gson or a
 * caller sets it.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchTeamManagerInfoEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @Nullable
    @SerializedName("AssemblyTime")
    public String assemblyTime;

    public MatchTeamManagerInfoEntity(@NonNull String publicMatchId, @NonNull String publicTeamId) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
    }
}
