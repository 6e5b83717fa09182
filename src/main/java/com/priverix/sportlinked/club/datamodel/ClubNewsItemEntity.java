/*
 * Extends the shared NewsItem with the owning club id and optional per-item permissions. The six
 * news fields go to NewsItem; only the club id is set here.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubNewsItem;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain News item data about a club
 */
public class ClubNewsItemEntity extends NewsItem implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   /**
    * Nullable, so an item without a Permissions object carries no edit information.
    */
   @SerializedName("Permissions")
   @Nullable
   public ClubNewsItem.Permissions permissions;

   /**
    * One optional EditAllowed flag and no declared constructor, so only the default one exists.
    */
   public static class PermissionsEntity implements Serializable {
      @SerializedName("EditAllowed")
      @Nullable
      public Boolean editAllowed;
   }

   public ClubNewsItemEntity(@NonNull String publicNewsItemId, @NonNull String title, @NonNull String timestamp,
                             @NonNull String expire, @NonNull Boolean sticky,
                             @NonNull List<Attribute> attributeList, @NonNull String clubId) {
      // Arguments follow the NewsItem order: id, title, timestamp, expire, sticky flag,
      // attributes.
      super(publicNewsItemId, title, timestamp, expire, sticky, attributeList);
      this.clubId = clubId;
   }
}
