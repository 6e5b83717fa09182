/*
 * Match report with two helpers that pick analytics labels, each falling back to matchReportId.
 */
package com.priverix.sportlinked.match.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchReportEntity;

public class MatchReport extends MatchReportEntity {
    public MatchReport(@NonNull String publicMatchId) {
        super(publicMatchId);
    }

    public String getAnalyticsContent() {
        // A null title and an empty title both fall back to the report id.
        return !TextUtils.isEmpty(title) ? title : matchReportId;
    }

    public String getAnalyticsContentType() {
        // A null author and an empty author name both fall back to matchReportId.
        return (author != null && !TextUtils.isEmpty(author.name)) ? author.name : matchReportId;
    }

    public static class Author extends MatchReportEntity.AuthorEntity {

        public Author(@NonNull String name) {
            super(name);
        }
    }
}
