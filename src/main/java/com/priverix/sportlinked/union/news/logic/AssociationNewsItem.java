/*
 * Association news item whose constructor passes every field to the entity superclass, plus a
 * factory that builds a blank item for editing.
 */
package com.priverix.sportlinked.union.news.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.union.news.datamodel.AssociationNewsItemEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AssociationNewsItem extends AssociationNewsItemEntity {

    public AssociationNewsItem(@NonNull String publicNewsItemId, @NonNull String title, @NonNull String timestamp, @NonNull String expire, @NonNull Boolean sticky, @NonNull List<NewsItem.Attribute> attributeList) {
        super(publicNewsItemId, title, timestamp, expire, sticky, attributeList);
    }

    /**
     * Builds a fresh item with the literal id "insert", an empty title, a timestamp from DateUtil
     * with 0L, an expiry one month from now, sticky off, and an empty mutable attribute list that
     * callers can add to.
     */
    @NonNull
    public static AssociationNewsItem create() {
        return new AssociationNewsItem(
                "insert",
                "",
                DateUtil.createServerTimestampString(0L),
                DateUtil.getCurrentTimePlusMonth(1),
                false,
                new ArrayList<>()
        );
    }
}
