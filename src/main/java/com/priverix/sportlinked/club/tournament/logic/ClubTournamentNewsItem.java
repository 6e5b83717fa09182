/*
 * Represents one news item of a club tournament, and can build a new empty item tied to a given
 * tournament.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentNewsItemEntity;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentNewsItem extends ClubTournamentNewsItemEntity {

    public ClubTournamentNewsItem(@NonNull String publicNewsItemId, @NonNull String title, @NonNull String timestamp, @NonNull String expire, @NonNull Boolean sticky, @NonNull List<NewsItem.Attribute> attributeList) {
        super(publicNewsItemId, title, timestamp, expire, sticky, attributeList);
    }

    /**
     * Builds an item with id "insert", an empty title, both timestamps made from 0L, not sticky,
     * and one PublicTournamentId attribute set to the tournament's public id. isInsert tells such
     * items apart from stored ones by that id.
     */
    public static ClubTournamentNewsItem create(ClubTournament tournament) {
        List<NewsItem.Attribute> attributeList = new ArrayList<>();
        attributeList.add(new NewsItem.Attribute("PublicTournamentId", tournament.publicTournamentId));

        return new ClubTournamentNewsItem("insert", "", DateUtil.createServerTimestampString(0L), DateUtil.createServerTimestampString(0L), false, attributeList);
    }

    public boolean isInsert() {
        return publicNewsItemId.equals("insert");
    }
}
