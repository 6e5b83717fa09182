/*
 * Groups a tournament's news items with the permissions that apply to them, keyed by public
 * tournament id; construction only forwards the values to the entity classes.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentNewsEntity;

import java.util.List;

public class ClubTournamentNews extends ClubTournamentNewsEntity {

    public ClubTournamentNews(@NonNull String publicTournamentId, @NonNull Permissions permissions, @NonNull List<ClubTournamentNewsItem> clubTournamentNewsItemList) {
        super(publicTournamentId, permissions, clubTournamentNewsItemList);
    }

    /**
     * Carries only the edit-allowed flag.
     */
    public static class Permissions extends ClubTournamentNewsEntity.PermissionsEntity {

        public Permissions(@NonNull Boolean editAllowed) {
            super(editAllowed);
        }
    }
}
