/*
 * Overlay with up to two images and three labels, all optional. LocalVideoPlaylistItem fills them
 * in order from the annotation's images and labels and starts it at the event moment.
 */
package com.fendavia.lifeshare.player.model.playlistoverlay;

import androidx.annotation.Nullable;

import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.fendavia.lifeshare.player.model.PlaylistOverlay;
import com.google.gson.annotations.SerializedName;

public class EventPlaylistOverlay extends PlaylistOverlay {

    @SerializedName("imagePrimary") @Nullable public ImageDescriptor imagePrimary;
    @SerializedName("imageSecondary") @Nullable public ImageDescriptor imageSecondary;
    @SerializedName("labelPrimary") @Nullable public String labelPrimary;
    @SerializedName("labelSecondary") @Nullable public String labelSecondary;
    @SerializedName("labelTertiary") @Nullable public String labelTertiary;

    public EventPlaylistOverlay() {
        super();
        this.type = "event";
    }

}
