/*
 * Gson-mapped channel as the JSON delivers it, exposing cover image, timestamps and follow state
 * through HasCoverImage, Modifiable and Followable so shared code can treat it like Story. Each
 * interface getter returns its field directly, and the nested RoleAssignment pairs a role string
 * with a User.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Channel implements Serializable, HasCoverImage, Modifiable, Followable {
    @SerializedName("followed_by_me")
    @NonNull
    public Boolean followedByMe;

    /**
     * Unboxes followedByMe, so a response that omits followed_by_me makes this throw
     * NullPointerException.
     */
    @Override
    public boolean isFollowedByMe() {
        return followedByMe;
    }

    /**
     * Same unboxing rule: a missing followers_count throws here rather than returning 0.
     */
    @Override
    public int getFollowersCount() {
        return followersCount;
    }

    @SerializedName("id")
    @NonNull
    public String id;

    @SerializedName("creation_timestamp")
    @NonNull
    public Date creationTimestamp;

    @SerializedName("modification_timestamp")
    @NonNull
    public Date modificationTimestamp;

    @SerializedName("owner")
    @NonNull
    public User owner;

    /**
     * Boxed Integer counts stay null when the JSON omits them; only the Followable getter above
     * unboxes one.
     */
    @SerializedName("subchannels_count")
    @NonNull
    public Integer subchannelsCount;

    @SerializedName("stories_count")
    @NonNull
    public Integer storiesCount;

    @SerializedName("followers_count")
    @NonNull
    public Integer followersCount;

    @SerializedName("name")
    @NonNull
    public String name;

    @SerializedName("slug")
    @NonNull
    public String slug;

    @SerializedName("slugs")
    @NonNull
    public List<String> slugs;

    @SerializedName("description")
    @Nullable
    public String description;

    @SerializedName("parent_id")
    @Nullable
    public String parentId;

    @SerializedName("logo_image_id")
    @Nullable
    public String logoImageId;

    @SerializedName("cover_image_id")
    @Nullable
    public String coverImageId;

    /**
     * May return null, since cover_image_id is optional.
     */
    @Override
    public String getCoverImageId() {
        return coverImageId;
    }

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
     * Gson-mapped pairing of a role string with the User it applies to.
     */
    public static class RoleAssignment implements Serializable {
        @SerializedName("role")
        @NonNull
        public String role;

        @SerializedName("user")
        @NonNull
        public User user;
    }
}
