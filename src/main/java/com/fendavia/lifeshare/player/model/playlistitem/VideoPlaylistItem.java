/*
 * Playlist item for a server-side video: a video id, optional per-video stats and flags, and a
 * helper that builds the video's stream URL from the SDK environment's API base.
 */
package com.fendavia.lifeshare.player.model.playlistitem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.core.model.Video;
import com.fendavia.lifeshare.player.model.PlaylistItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public class VideoPlaylistItem extends PlaylistItem {

    public static class VideoPlaylistData implements Serializable {

        @SerializedName("duration") @NonNull public Double duration;
        @SerializedName("deletable") @NonNull public Boolean deletable;
        @SerializedName("reportable") @NonNull public Boolean reportable;
        @SerializedName("liked_by_me") @NonNull public Boolean likedByMe;
        @SerializedName("like_count") @NonNull public Integer likeCount;
        @SerializedName("trending_score") @NonNull protected Double trendingScore;
        @SerializedName("trending_count") @NonNull public Integer trendingCount;

        /**
         * Copies only the like state from a fetched Video; duration, flags and trending values
         * keep what Gson bound from JSON.
         */
        public void update(Video video) {
            this.likedByMe = video.likedByMe;
            this.likeCount = video.likeCount;
        }

    }

    @SerializedName("video_id") @NonNull public String videoId;
    @SerializedName("data") @Nullable public VideoPlaylistData data;

    public VideoPlaylistItem() {
        super();
        // Sets the discriminator so that an item built in Java still serializes with type video.
        this.type = "video";
    }

    public URL getStreamUrl() throws MalformedURLException {
        // The spec starts with a slash, so URL(base, spec) resolves it against the host root and
        // drops any path in the base; for id ab the path becomes
        // /api/1.0/videos/ab/stream/hdready_medium.mp4. An invalid base or spec raises
        // MalformedURLException.
        return new URL(LifeshareSDK.getEnvironment().apiURL(), "/api/1.0/" + String.format("videos/%s/stream/hdready_medium.mp4", videoId));
    }

}
