/*
 * A club's news items together with a Permissions object that carries the edit flag. Both classes
 * only pass their arguments on to their entity superclasses.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubNewsEntity;
import com.priverix.sportlinked.news.logic.NewsItem;

import java.util.List;

public class ClubNews extends ClubNewsEntity {
    public ClubNews(@NonNull final String clubId, @NonNull final Permissions permissions, @NonNull final List<NewsItem> clubNewsItemList) {
        super(clubId, permissions, clubNewsItemList);
    }

    public static class Permissions extends PermissionsEntity {
        public Permissions(@NonNull final Boolean editAllowed) {
            super(editAllowed);
        }
    }
}
