/*
 * Lists the officials assigned to one match, pairing its public id with logic-layer MatchOfficial
 * objects read from the "MatchOfficial" key.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchOfficialsEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("MatchOfficial")
    @NonNull
    public List<MatchOfficial> matchOfficialList;

    public MatchOfficialsEntity(@NonNull String publicMatchId, @NonNull List<MatchOfficial> matchOfficialList) {

        this.publicMatchId = publicMatchId;
        this.matchOfficialList = matchOfficialList;
    }
}
