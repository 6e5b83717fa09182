/*
 * Logic-layer list of news items for feeds, which only hands the list to its entity superclass.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubNewsFeedsEntity;
import com.priverix.sportlinked.news.logic.NewsItem;

import java.util.List;

public class ClubNewsFeeds extends ClubNewsFeedsEntity {
    public ClubNewsFeeds(@NonNull final List<NewsItem> newsItemList) {
        super(newsItemList);
    }
}
