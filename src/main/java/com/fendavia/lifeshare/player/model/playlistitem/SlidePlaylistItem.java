package com.fendavia.lifeshare.player.model.playlistitem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.fendavia.lifeshare.player.model.PlaylistItem;
import com.google.gson.annotations.SerializedName;

/**
 * Slide entry that shows a background image for a given number of seconds.
 */
public class SlidePlaylistItem extends PlaylistItem {

    public static class Background implements java.io.Serializable {

        @SerializedName("image") @Nullable public ImageDescriptor image;
        /**
         * This field is typed as String, so a hex color string in JSON binds to it as text.
         */
        @SerializedName("colorHex") @Nullable public String colorHex;

    }

    @SerializedName("duration") @NonNull public Double duration;
    @SerializedName("background") @NonNull public Background background;

}
