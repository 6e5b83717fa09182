/*
 * Gson-mapped user profile: names, optional email and image ids, timestamps, and activity and
 * follow counts, implementing Modifiable; ChannelRoles pairs a Channel with a list of role
 * strings.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class User implements Serializable, Modifiable {
    /**
     * The id may be null here, as in Video, while Channel and Story require theirs.
     */
    @SerializedName("id")
    public @Nullable
    String id;

    @SerializedName("name")
    public @NonNull
    String name;

    @SerializedName("fullname")
    public @NonNull String fullname;

    @SerializedName("email")
    public @Nullable
    String email;

    @SerializedName("avatar_image_id")
    public @Nullable
    String avatarImageId;

    @SerializedName("cover_image_id")
    public @Nullable
    String coverImageId;

    @SerializedName("creation_timestamp")
    @NonNull
    public Date creationTimestamp;

    @SerializedName("modification_timestamp")
    @NonNull
    public Date modificationTimestamp;

    @Override
    @NonNull
    public Date getCreationTimestamp() {
        return creationTimestamp;
    }

    @Override
    @NonNull
    public Date getModificationTimestamp() {
        return modificationTimestamp;
    }

    /**
     * The JSON key channels_count fills storiesCount, so the names differ on each side.
     */
    @SerializedName("channels_count")
    public @NonNull
    Integer storiesCount;

    @SerializedName("followers_count")
    public @NonNull
    Integer followersCount;

    @SerializedName("following_count")
    public @NonNull
    Integer followingCount;

    @SerializedName("activities_unread")
    public @NonNull
    Integer activitiesUnread;

    /**
     * Boxed Boolean; User does not implement Followable, so callers read this field directly.
     */
    @SerializedName("followed_by_me")
    public @NonNull
    Boolean followedByMe;

    /**
     * Gson-mapped pairing of one Channel with a list of role strings.
     */
    public static class ChannelRoles implements Serializable {
        @SerializedName("channel")
        public @NonNull
        Channel channel;

        @SerializedName("roles")
        public @NonNull
        List<String> roles;
    }
}
