/*
 * Logic-layer holder for a list of match reports, which is passed unchanged to the entity.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchReportsEntity;

import java.util.List;

public class MatchReports extends MatchReportsEntity {

    public MatchReports(@NonNull List<MatchReport> matchReportList) {
        super(matchReportList);
    }
}
