/*
 * Builds a Gson that reads polymorphic player and advertising models by a label field inside each
 * JSON object, and that uses a fixed date pattern. Each call creates new adapter factories and a
 * new Gson, so callers share no instance.
 */
package com.fendavia.lifeshare.utils.gson;

import com.fendavia.lifeshare.advertising.ImproveVideoAdContext;
import com.fendavia.lifeshare.player.model.PlaylistItem;
import com.fendavia.lifeshare.player.model.PlaylistOverlay;
import com.fendavia.lifeshare.player.model.VideoAdContext;
import com.fendavia.lifeshare.player.model.playlistitem.SlidePlaylistItem;
import com.fendavia.lifeshare.player.model.playlistitem.VideoPlaylistItem;
import com.fendavia.lifeshare.player.model.playlistoverlay.ClashPlaylistOverlay;
import com.fendavia.lifeshare.player.model.playlistoverlay.EventPlaylistOverlay;
import com.fendavia.lifeshare.player.model.playlistoverlay.ScoreboardPlaylistOverlay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class LifeshareGsonFactory {
    public static Gson gson() {
        // Overlays are told apart by their "type" field: an object declared as PlaylistOverlay
        // with "type" set to "clash" becomes a ClashPlaylistOverlay.
        RuntimeTypeAdapterFactory<PlaylistOverlay> playlistOverlayAdapter =
                RuntimeTypeAdapterFactory.of(PlaylistOverlay.class, "type")
                        .registerSubtype(EventPlaylistOverlay.class, "event")
                        .registerSubtype(ClashPlaylistOverlay.class, "clash")
                        .registerSubtype(ScoreboardPlaylistOverlay.class, "scoreboard");

        // Items use the same field name but a separate factory, so only the labels video and slide
        // apply to PlaylistItem.
        RuntimeTypeAdapterFactory<PlaylistItem> playlistItemAdapter =
                RuntimeTypeAdapterFactory.of(PlaylistItem.class, "type")
                        .registerSubtype(VideoPlaylistItem.class, "video")
                        .registerSubtype(SlidePlaylistItem.class, "slide");

        // Ad contexts are told apart by a "provider" field instead, and improve is the only label
        // registered.
        RuntimeTypeAdapterFactory<VideoAdContext> adContextAdapter =
                RuntimeTypeAdapterFactory.of(VideoAdContext.class, "provider")
                        .registerSubtype(ImproveVideoAdContext.class, "improve");

        // The date pattern is a date and a time to whole seconds joined by a literal T, with no
        // fraction or zone in the pattern.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapterFactory(playlistOverlayAdapter)
                .registerTypeAdapterFactory(playlistItemAdapter)
                .registerTypeAdapterFactory(adContextAdapter)
                .create();
    }
}
