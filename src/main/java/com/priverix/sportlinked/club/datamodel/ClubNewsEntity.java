/*
 * Bundles a club's news items with the edit permissions for them, under the club id. The nested
 * PermissionsEntity carries a single flag from the EditAllowed key.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubNews;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain News data about a club
 */
public class ClubNewsEntity implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   /**
    * Typed as ClubNews.Permissions, not the nested PermissionsEntity below, so Gson fills that
    * class from the Permissions key.
    */
   @SerializedName("Permissions")
   @NonNull
   public ClubNews.Permissions permissions;

   /**
    * The key ClubNewsItem holds a JSON array that Gson reads into this list of NewsItem.
    */
   @SerializedName("ClubNewsItem")
   @NonNull
   public List<NewsItem> clubNewsItemList;

   public ClubNewsEntity(@NonNull String clubId,
                         @NonNull ClubNews.Permissions permissions,
                         @NonNull List<NewsItem> clubNewsItemList) {
      this.clubId = clubId;
      this.permissions = permissions;
      this.clubNewsItemList = clubNewsItemList;
   }

   public static class PermissionsEntity implements Serializable {
      @SerializedName("EditAllowed")
      public @NonNull Boolean editAllowed;

      public PermissionsEntity(@NonNull Boolean editAllowed) {
         this.editAllowed = editAllowed;
      }
   }
}
