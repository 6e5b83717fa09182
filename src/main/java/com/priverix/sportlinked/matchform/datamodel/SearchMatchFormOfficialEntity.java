/*
 * Wraps the officials returned by a search, read by Gson from a JSON array under the key Official;
 * the constructor keeps the given list itself rather than a copy.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchMatchFormOfficialEntity implements Serializable {

    @SerializedName("Official")
    public @NonNull List<MatchOfficial> officialList;

    public SearchMatchFormOfficialEntity(@NonNull List<MatchOfficial> officialList) {
        this.officialList = officialList;
    }
}
