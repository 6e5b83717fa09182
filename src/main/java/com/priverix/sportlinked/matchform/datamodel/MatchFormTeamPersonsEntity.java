/*
 * Wraps the list of match-form team persons, read as a JSON array under the key
 * MatchFormTeamPerson; the constructor stores the given list as is, without copying it.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchFormTeamPersonsEntity implements Serializable {

    @SerializedName("MatchFormTeamPerson")
    public @NonNull List<MatchFormTeamPerson> matchFormTeamPersonList;

    public MatchFormTeamPersonsEntity(@NonNull List<MatchFormTeamPerson> matchFormTeamPersonList) {
        this.matchFormTeamPersonList = matchFormTeamPersonList;
    }
}
