/*
 * An Annotation subtype whose JSON "info" object Gson reads into a scoreboard playlist overlay;
 * the field stays null if the key is absent.
 */
package com.fendavia.lifeshare.core.model.annotation;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Annotation;
import com.fendavia.lifeshare.player.model.playlistoverlay.ScoreboardPlaylistOverlay;
import com.google.gson.annotations.SerializedName;

public class ScoreboardAnnotation extends Annotation {

    @NonNull
    @SerializedName("info")
    public ScoreboardPlaylistOverlay scoreboardPlaylistOverlay;
}
