/*
 * Wraps the team persons returned by a search as a JSON array under the key MatchFormTeamPerson,
 * the same key MatchFormTeamPersonsEntity uses; the constructor keeps the given list itself.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchMatchFormTeamPersonEntity implements Serializable {

    @SerializedName("MatchFormTeamPerson")
    public @NonNull List<MatchFormTeamPerson> matchFormTeamPersonList;

    public SearchMatchFormTeamPersonEntity(@NonNull List<MatchFormTeamPerson> matchFormTeamPersonList) {
        this.matchFormTeamPersonList = matchFormTeamPersonList;
    }
}
