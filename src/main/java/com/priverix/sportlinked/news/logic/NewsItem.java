package com.priverix.sportlinked.news.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.home.helper.HideableHomeItem;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.util.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A news item of a club, union or tournament, also shown in the home feed. Extra keys, such as the
 * club a home feed item belongs to, come as name/value attributes.
 */
public class NewsItem implements HideableHomeItem, Serializable {

    /**
     * Compared case-sensitively with NewsType.
     */
    public static final String NEWS_TYPE_INTERNAL = "INTERNAL";
    public static final String ATTRIBUTE_CLUB_ID = "ClubId";

    @SerializedName("PublicNewsItemId")
    @NonNull
    public String publicNewsItemId;

    @SerializedName("Title")
    @NonNull
    public String title;

    @SerializedName("Text")
    @NonNull
    public String text = "";

    @SerializedName("Timestamp")
    @NonNull
    public String timestamp;

    @SerializedName("Expire")
    @NonNull
    public String expire;

    @SerializedName("Sticky")
    @NonNull
    public Boolean sticky;

    @SerializedName("Url")
    @Nullable
    public String url;

    @SerializedName("UrlDisplayName")
    @Nullable
    public String urlDisplayName;

    @SerializedName("Author")
    @Nullable
    public Author author;

    @SerializedName("Image")
    @Nullable
    public Image image;

    @SerializedName("ImageWidth")
    @Nullable
    public Integer imageWidth;

    @SerializedName("ImageHeight")
    @Nullable
    public Integer imageHeight;

    /**
     * Base64 image data sent along when an item is saved with a new picture.
     */
    @SerializedName("UploadImage")
    @Nullable
    public String uploadImage;

    @SerializedName("NewsType")
    @Nullable
    public String newsType;

    /**
     * Name of the drawable ("ic_...") shown as the item's type.
     */
    @SerializedName("NewsTypeIcon")
    @Nullable
    public String newsTypeIcon;

    @SerializedName("Attribute")
    @NonNull
    public List<Attribute> attributeList;

    /**
     * Client-side only flag, starts visible and is only ever set to true by hide().
     */
    public boolean hidden = false;

    /**
     * Items built here keep text "" and leave all optional fields null.
     */
    public NewsItem(@NonNull String publicNewsItemId, @NonNull String title, @NonNull String timestamp,
                    @NonNull String expire, @NonNull Boolean sticky, @NonNull List<Attribute> attributeList) {
        this.publicNewsItemId = publicNewsItemId;
        this.title = title;
        this.timestamp = timestamp;
        this.expire = expire;
        this.sticky = sticky;
        this.attributeList = attributeList;
    }

    public static class Author implements Serializable {
        @SerializedName("Name")
        @Nullable
        public String name;

        @SerializedName("Image")
        @Nullable
        public Image image;
    }

    public static class Attribute implements Serializable {
        @SerializedName("Name")
        public String name;

        @SerializedName("Value")
        public String value;

        public Attribute() {
        }

        public Attribute(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    @Nullable
    public String getAttribute(String name) {
        // The first attribute with this name wins, and attributes without a name never match. The
        // name passed in must not be null.
        if (attributeList != null) {
            for (Attribute attribute : attributeList) {
                if (name.equals(attribute.name)) {
                    return attribute.value;
                }
            }
        }
        return null;
    }

    /**
     * Empty for news that belongs to no club.
     */
    @NonNull
    public String getClubId() {
        String clubId = getAttribute(ATTRIBUTE_CLUB_ID);
        // An empty ClubId value also reads as no club.
        return clubId != null ? clubId : "";
    }

    public boolean isClubNews() {
        return !getClubId().isEmpty();
    }

    /**
     * True for every item without a non-empty ClubId, including tournament news.
     */
    public boolean isUnionNews() {
        return !isClubNews();
    }

    /**
     * Internal news is written in the app and opens in the app; other news links to a web page.
     */
    public boolean isNewsTypeInternal() {
        return NEWS_TYPE_INTERNAL.equals(newsType);
    }

    public String getAnalyticsContentType() {
        return publicNewsItemId;
    }

    public String getAnalyticsContent() {
        return url != null ? url : "";
    }

    /**
     * Two items are the same news when their public ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Compares exact classes, so a subclass instance never equals a NewsItem.
        if (o == null || getClass() != o.getClass())
            return false;
        return publicNewsItemId.equals(((NewsItem) o).publicNewsItemId);
    }

    @Override
    public int hashCode() {
        // Matches equals, so sets and maps keep one entry per public id.
        return publicNewsItemId.hashCode();
    }

    /**
     * Sticky items return Long.MAX_VALUE, like sticky notifications, so they sort as newest.
     */
    @Override
    public long getTimestamp() {
        // Unboxes sticky; a null Sticky throws here.
        if (sticky) {
            return Long.MAX_VALUE;
        }
        return DateUtil.toUnixTimestampFromServerTimestamp(timestamp);
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void hide() {
        // Only changes this instance; it does not go back to the server.
        hidden = true;
    }
}
