/*
 * Base of timed overlays on a playlist item: a type string plus offset and duration in seconds,
 * boxed as Doubles so an absent JSON value stays null.
 */
package com.fendavia.lifeshare.player.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaylistOverlay implements Serializable {

    @SerializedName("type") @NonNull public String type;
    @SerializedName("offsetSeconds") @Nullable public Double offsetSeconds;
    @SerializedName("durationSeconds") @Nullable public Double durationSeconds;

}
