/*
 * Gson-mapped video with owner, timestamps, like state, upload fields, duration and optional
 * recording time; it serves HasCoverImage, Modifiable and Playable through getters that return the
 * fields directly.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Video implements Serializable, HasCoverImage, Modifiable, Playable {
    @SerializedName("id")
    @Nullable
    public String id;

    @SerializedName("cover_image_id")
    @Nullable
    public String coverImageId;

    @SerializedName("creation_timestamp")
    @NonNull
    public Date creationTimestamp;

    @SerializedName("modification_timestamp")
    @NonNull
    public Date modificationTimestamp;

    /**
     * like_count is a boxed Integer that stays null if absent.
     */
    @SerializedName("like_count")
    @NonNull
    public Integer likeCount;

    @SerializedName("title")
    @Nullable
    public String title;

    @SerializedName("description")
    @Nullable
    public String description;

    @SerializedName("owner")
    @NonNull
    public User owner;

    /**
     * upload_state and upload_nonce are kept as raw strings; no states are checked here.
     */
    @SerializedName("upload_state")
    @Nullable
    public String uploadState;

    @SerializedName("upload_nonce")
    @Nullable
    public String uploadNonce;

    /**
     * Boxed Double, so a missing duration stays null rather than 0.
     */
    @SerializedName("duration")
    @NonNull
    public Double duration;

    /**
     * Nullable, unlike the creation and modification timestamps, which Modifiable requires.
     */
    @SerializedName("recording_timestamp")
    @Nullable
    public Date recordingTimestamp;

    /**
     * Boxed Boolean; reading it into a boolean throws when liked_by_me was absent.
     */
    @SerializedName("liked_by_me")
    @NonNull
    public Boolean likedByMe;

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

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public Double getDuration() {
        return duration;
    }

    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    @Nullable
    public String getTitle() {
        return title;
    }
}
