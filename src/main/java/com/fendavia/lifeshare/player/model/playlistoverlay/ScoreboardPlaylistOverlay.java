/*
 * Overlay carrying an optional Scoreboard snapshot, tagged scoreboard by its constructor.
 * LocalVideoPlaylistItem creates one for the score before an event and one for after.
 */
package com.fendavia.lifeshare.player.model.playlistoverlay;

import androidx.annotation.Nullable;

import com.fendavia.lifeshare.core.model.Scoreboard;
import com.fendavia.lifeshare.player.model.PlaylistOverlay;
import com.google.gson.annotations.SerializedName;

public class ScoreboardPlaylistOverlay extends PlaylistOverlay {

    @SerializedName("scoreboard") @Nullable public Scoreboard scoreboard;

    public ScoreboardPlaylistOverlay() {
        super();
        this.type = "scoreboard";
    }

}
