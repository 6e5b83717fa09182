/*
 * Base of playlist entries: Gson binds a type discriminator and an optional list of overlays, and
 * a subclass such as VideoPlaylistItem sets type in its constructor.
 */
package com.fendavia.lifeshare.player.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaylistItem implements Serializable {

    @SerializedName("type") @NonNull public String type;
    @SerializedName("overlays") @Nullable public List<PlaylistOverlay> overlays;

}
