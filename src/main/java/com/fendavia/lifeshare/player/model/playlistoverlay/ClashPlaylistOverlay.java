/*
 * Overlay that sets two opponents, left and right, side by side; each has an optional image and
 * text. The constructor tags it as clash so serialized output keeps its type.
 */
package com.fendavia.lifeshare.player.model.playlistoverlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.fendavia.lifeshare.player.model.PlaylistOverlay;
import com.google.gson.annotations.SerializedName;

public class ClashPlaylistOverlay extends PlaylistOverlay {

    /**
     * One side of the matchup; either field may be missing in JSON.
     */
    public static class Opponent implements java.io.Serializable {

        @SerializedName("image") @Nullable public ImageDescriptor image;
        @SerializedName("text") @Nullable public String text;

    }

    @SerializedName("left") @NonNull public Opponent left;
    @SerializedName("right") @NonNull public Opponent right;

    public ClashPlaylistOverlay() {
        super();
        this.type = "clash";
    }

}
