/*
 * A club news item, with a factory that creates a blank item for a given club.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubNewsItemEntity;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ClubNewsItem extends ClubNewsItemEntity {
    public ClubNewsItem(@NonNull final String publicNewsItemId, @NonNull final String title, @NonNull final String timestamp, @NonNull final String expire, @NonNull final Boolean sticky, @NonNull final List<NewsItem.Attribute> attributeList, @NonNull final String clubId) {
        super(publicNewsItemId, title, timestamp, expire, sticky, attributeList, clubId);
    }

    /**
     * Sets the literal id "insert", an empty title, and a timestamp from
     * createServerTimestampString(0L). The expiry is one month ahead via
     * getCurrentTimePlusMonth(1), the item is not sticky, and it has an empty mutable attribute
     * list.
     */
    @NonNull
    public static ClubNewsItem create(final String clubId) {
        return new ClubNewsItem("insert", "", DateUtil.createServerTimestampString(0L), DateUtil.getCurrentTimePlusMonth(1), false, new ArrayList<>(), clubId);
    }

    public static class Permissions extends PermissionsEntity {}
}
