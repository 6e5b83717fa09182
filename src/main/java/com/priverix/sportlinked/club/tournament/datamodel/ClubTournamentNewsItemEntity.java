/*
 * News item for a tournament that adds nothing to NewsItem and passes all six constructor
 * arguments, including the attribute list, straight to the NewsItem constructor.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.news.logic.NewsItem;

import java.io.Serializable;
import java.util.List;

public class ClubTournamentNewsItemEntity extends NewsItem implements Serializable {

    public ClubTournamentNewsItemEntity(@NonNull String publicNewsItemId, @NonNull String title, @NonNull String timestamp, @NonNull String expire, @NonNull Boolean sticky, @NonNull List<Attribute> attributeList) {
        super(publicNewsItemId, title, timestamp, expire, sticky, attributeList);
    }
}
