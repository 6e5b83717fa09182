/*
 * Gson-bound root of a playlist: a version string, a title, an optional ad context and an ordered
 * list of items. It is Serializable so it can go through Java serialization.
 */
package com.fendavia.lifeshare.player.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Playlist implements Serializable {

    public static final String CURRENT_VERSION = "2.0.0";

    @SerializedName("version") @NonNull public String version;
    @SerializedName("title") @NonNull public String title;
    @SerializedName("ad_context") @Nullable public VideoAdContext adContext;
    @SerializedName("items") @NonNull public List<PlaylistItem> items;

}
