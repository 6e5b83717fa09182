/*
 * Wraps the list of match reports found under the JSON key MatchReport, so Gson can read a whole
 * response object into one list.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchReport;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchReportsEntity implements Serializable {
    @NonNull
    @SerializedName("MatchReport")
    public List<MatchReport> matchReportList;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public MatchReportsEntity(@NonNull List<MatchReport> matchReportList) {
        this.matchReportList = matchReportList;
    }
}
