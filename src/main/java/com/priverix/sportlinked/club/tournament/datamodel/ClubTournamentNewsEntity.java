/*
 * News for one tournament as read from JSON: the tournament id, the edit permissions and the list
 * of news items. PermissionsEntity holds the single EditAllowed flag.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNews;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNewsItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubTournamentNewsEntity implements Serializable {

    @NonNull
    @SerializedName("PublicTournamentId")
    public String publicTournamentId;

    @NonNull
    @SerializedName("Permissions")
    public ClubTournamentNews.Permissions permissions;

    /**
     * The JSON key is the singular ClubTournamentNewsItem even though it holds the whole list.
     * Renaming the Java field keeps the mapping; changing the annotation breaks it.
     */
    @NonNull
    @SerializedName("ClubTournamentNewsItem")
    public List<ClubTournamentNewsItem> clubTournamentNewsItemList;

    public ClubTournamentNewsEntity(@NonNull String publicTournamentId, @NonNull ClubTournamentNews.Permissions permissions, @NonNull List<ClubTournamentNewsItem> clubTournamentNewsItemList) {
        this.publicTournamentId = publicTournamentId;
        this.permissions = permissions;
        this.clubTournamentNewsItemList = clubTournamentNewsItemList;
    }

    public static class PermissionsEntity implements Serializable {

        @NonNull
        @SerializedName("EditAllowed")
        public Boolean editAllowed;

        /**
         * Stores the flag as given, with no null check.
         */
        public PermissionsEntity(@NonNull Boolean editAllowed) {
            this.editAllowed = editAllowed;
        }
    }
}
