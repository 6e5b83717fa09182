/*
 * Holds one match report for JSON exchange through Gson, using the key in each field's
 * SerializedName annotation. A nested author type carries a required name and an optional image.
 * Each constructor sets only its one required string.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.logic.MatchReport;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchReportEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @Nullable
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @Nullable
    @SerializedName("MatchReportId")
    public String matchReportId;

    @Nullable
    @SerializedName("Title")
    public String title;

    @Nullable
    @SerializedName("Text")
    public String text;

    @Nullable
    @SerializedName("Url")
    public String url;

    @Nullable
    @SerializedName("Author")
    public MatchReport.Author author;

    /**
     * Sets only the match id; the team id, report id, title, text, url and author stay null until
     * Gson or a caller fills them.
     */
    public MatchReportEntity(@NonNull String publicMatchId) {
        this.publicMatchId = publicMatchId;
    }

    public static class AuthorEntity implements Serializable {
        @NonNull
        @SerializedName("Name")
        public String name;

        @Nullable
        @SerializedName("Image")
        public Image image;

        /**
         * Needs only the name; image stays null until assigned, and must itself be Serializable
         * for Java serialization of this author to succeed.
         */
        public AuthorEntity(@NonNull String name) {
            this.name = name;
        }
    }
}
