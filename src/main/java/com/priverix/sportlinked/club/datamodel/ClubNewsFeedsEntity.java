package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.news.logic.NewsItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain data about a news feeds related to a club
 */
public class ClubNewsFeedsEntity implements Serializable {

   /**
    * Maps the "NewsItem" key; the list is kept as passed in.
    */
   @SerializedName("NewsItem")
   public @NonNull List<NewsItem> newsItemList;

   public ClubNewsFeedsEntity(@NonNull List<NewsItem> newsItemList) {
      this.newsItemList = newsItemList;
   }
}
