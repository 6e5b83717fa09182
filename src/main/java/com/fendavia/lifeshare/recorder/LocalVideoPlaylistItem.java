/*
 * Builds a video playlist item for a locally recorded event clip. Its duration is pre plus post
 * seconds. Sport contexts that support a scoreboard also get timed overlays for the score before
 * and after the event, plus an event overlay when there are images or labels.
 */
package com.fendavia.lifeshare.recorder;

import com.fendavia.lifeshare.core.model.Scoreboard;
import com.fendavia.lifeshare.player.model.playlistitem.VideoPlaylistItem;
import com.fendavia.lifeshare.player.model.playlistoverlay.EventPlaylistOverlay;
import com.fendavia.lifeshare.player.model.playlistoverlay.ScoreboardPlaylistOverlay;

import java.util.ArrayList;

public class LocalVideoPlaylistItem extends VideoPlaylistItem {

    public LocalVideoPlaylistItem(RecorderContext context, AnnotationData annotationData) {
        super();

        this.data = new VideoPlaylistItem.VideoPlaylistData();
        // With the defaults, 5.0 + 2.0 gives a 7.0-second clip.
        this.data.duration = annotationData.preEventDurationSeconds + annotationData.postEventDurationSeconds;

        this.overlays = new ArrayList<>();

        // Non-sport contexts, and sport contexts without scoreboard support, end with an empty
        // overlay list.
        if (context instanceof SportRecorderContext) {
            SportRecorderContext sportContext = (SportRecorderContext)context;
            if (!sportContext.supportsScoreboard()) {
                return;
            }

            // This assumes a sport context always comes with SportAnnotationData; any other type
            // makes the cast throw ClassCastException.
            SportAnnotationData sportAnnotationData = (SportAnnotationData) annotationData;
            // A new Scoreboard is built from the annotation's one and serves as the base for both
            // the pre- and post-event snapshots.
            Scoreboard eventTime = new Scoreboard(sportAnnotationData.scoreboard);

            this.overlays = new ArrayList<>();

            ScoreboardPlaylistOverlay preScoreboardOverlay = new ScoreboardPlaylistOverlay();
            preScoreboardOverlay.scoreboard = eventTime.preEvent(sportAnnotationData);
            // The pre overlay covers 0 to pre seconds and the post overlay pre to pre+post; with
            // the defaults that is 0–5 and 5–7.
            preScoreboardOverlay.offsetSeconds = 0.0;
            preScoreboardOverlay.durationSeconds = annotationData.preEventDurationSeconds;
            this.overlays.add(preScoreboardOverlay);

            ScoreboardPlaylistOverlay postScoreboardOverlay = new ScoreboardPlaylistOverlay();
            postScoreboardOverlay.scoreboard = eventTime.postEvent(sportAnnotationData);
            postScoreboardOverlay.offsetSeconds = annotationData.preEventDurationSeconds;
            postScoreboardOverlay.durationSeconds = annotationData.postEventDurationSeconds;
            this.overlays.add(postScoreboardOverlay);

            EventPlaylistOverlay eventOverlay = new EventPlaylistOverlay();
            eventOverlay.offsetSeconds = annotationData.preEventDurationSeconds;
            // The event overlay is added only when at least one image or label exists. The size
            // checks run in order, so later slots fill only when the earlier ones exist.
            boolean addEventOverlay = false;
            if (annotationData.images.size() > 0) {
                eventOverlay.imagePrimary = annotationData.images.get(0);
                addEventOverlay = true;
            }
            if (annotationData.images.size() > 1) {
                eventOverlay.imageSecondary = annotationData.images.get(1);
            }
            if (annotationData.labels.size() > 0) {
                eventOverlay.labelPrimary = annotationData.labels.get(0);
                addEventOverlay = true;
            }
            if (annotationData.labels.size() > 1) {
                eventOverlay.labelSecondary = annotationData.labels.get(1);
            }
            if (annotationData.labels.size() > 2) {
                eventOverlay.labelTertiary = annotationData.labels.get(2);
            }
            // Shown from the event moment for at most 2 seconds: post 2.0 gives 2.0, post 1.5
            // gives 1.5.
            eventOverlay.durationSeconds = Math.min(2.0, annotationData.postEventDurationSeconds);
            if (addEventOverlay) {
                this.overlays.add(eventOverlay);
            }
        }
    }

}
