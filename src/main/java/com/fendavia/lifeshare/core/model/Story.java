/*
 * Gson-mapped story with ownership, counts, trending figures and an optional description and cover
 * image, exposed through HasCoverImage, Modifiable and Followable by getters that return fields
 * directly.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Story implements Serializable, HasCoverImage, Modifiable, Followable {
    @SerializedName("followed_by_me")
    @NonNull
    public Boolean followedByMe;
    /**
     * Unboxes followedByMe and throws NullPointerException when followed_by_me was absent.
     */
    @Override
    public boolean isFollowedByMe() {
        return followedByMe;
    }
    /**
     * Unboxes followersCount, so a missing count throws rather than yielding 0.
     */
    @Override
    public int getFollowersCount() {
        return followersCount;
    }
    @SerializedName("id")
    @NonNull
    public String id;

    @SerializedName("cover_image_id")
    @Nullable
    public String coverImageId;
    /**
     * Null when the story has no cover_image_id.
     */
    @Override
    public String getCoverImageId() {
        return coverImageId;
    }

    @SerializedName("creation_timestamp")
    @NonNull
    public Date creationTimestamp;
    @Override
    @NonNull
    public Date getCreationTimestamp() {
        return creationTimestamp;
    }

    @SerializedName("modification_timestamp")
    @NonNull
    public Date modificationTimestamp;
    @Override
    @NonNull
    public Date getModificationTimestamp() {
        return modificationTimestamp;
    }

    @SerializedName("followers_count")
    @NonNull
    public Integer followersCount;

    @SerializedName("like_count")
    @NonNull
    public Integer likeCount;

    @SerializedName("title")
    @NonNull
    public String title;

    @SerializedName("description")
    @Nullable
    public String description;

    /**
     * The JSON key channel_videos_count feeds fragmentCount; renaming either side breaks the
     * mapping.
     */
    @SerializedName("channel_videos_count")
    @NonNull
    public Integer fragmentCount;

    @SerializedName("owner")
    @NonNull
    public User owner;

    /**
     * Unlike the String ids elsewhere, this channel id is an Integer.
     */
    @SerializedName("primary_publisher_channel_id")
    @NonNull
    public Integer primaryPublisherChannelId;

    /**
     * trending_score and trending_count are parsed as given; nothing here derives them.
     */
    @SerializedName("trending_score")
    @NonNull
    public Double trendingScore;

    @SerializedName("trending_count")
    @NonNull
    public Integer trendingCount;
}
