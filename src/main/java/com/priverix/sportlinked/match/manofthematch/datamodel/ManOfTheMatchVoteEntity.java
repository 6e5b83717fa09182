/*
 * Gson-mapped vote record naming the match, the team and the person voted for, each under the JSON
 * key in its annotation; all three are non-null strings set by the constructor but left public and
 * mutable.
 */
package com.priverix.sportlinked.match.manofthematch.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ManOfTheMatchVoteEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("PublicTeamId")
    @NonNull
    public String publicTeamId;

    @SerializedName("VotedForPersonId")
    @NonNull
    public String votedForPersonId;

    public ManOfTheMatchVoteEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull String votedForPersonId) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.votedForPersonId = votedForPersonId;
    }
}
