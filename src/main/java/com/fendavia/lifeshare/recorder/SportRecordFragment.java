/*
 * Overlays a live sports scoreboard on the recording preview and keeps its clock, scores and team
 * details in step with a scoreboard model reached through the recorder context, the same model the
 * time and score editors change. The clock is derived from a base wall-clock time, and a Handler
 * re-runs updateClock every second, or once when a future base time arrives. Annotation steps give
 * the annotation data its own scoreboard and add or remove the score increments on it and on the
 * live one. Tapping the scoreboard or its time hides the video and loads an editor into the edit
 * tool container.
 */
package com.fendavia.lifeshare.recorder;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.Scoreboard;
import com.fendavia.lifeshare.core.model.ScoreboardPeriodInfo;
import com.fendavia.lifeshare.utils.ImageUtil;

import java.io.Serializable;

public class SportRecordFragment extends RecordFragment<SportRecorderContext> {
    // Holds the current scoreboard and the wall-clock base time from which the running period time is derived.
    public static class ScoreboardViewModel implements Serializable {
        // This is the base scoreboard for the match
        public Scoreboard currentScoreboard;
        /**
         * Wall-clock millisecond at which the period time was zero; a value after now means the
         * period time is still negative.
         */
        public long scoreboardPeriodBaseMS;

        public ScoreboardViewModel() {
            currentScoreboard = new Scoreboard();
        }

        /**
         * Moves the clock by deltaSeconds, which may be negative: lowering the base raises the
         * elapsed time, so at 600 s a delta of 150 moves the base 150000 ms earlier and the next
         * read gives 750 s.
         */
        public void updateDeltaPeriodTimeSeconds(double deltaSeconds) {
            long now = System.currentTimeMillis();

            // While the base time still lies in the future, a positive delta resets the period time directly
            if (now < scoreboardPeriodBaseMS && deltaSeconds > 0) {
                // The new time is exactly deltaSeconds, with the fraction cut by the cast, rather
                // than the negative time plus the delta.
                updatePeriodTimeSeconds(0, (long) deltaSeconds);
                return;
            }

            // Otherwise we just shift the base time
            scoreboardPeriodBaseMS = (long) (scoreboardPeriodBaseMS - deltaSeconds * 1000);
        }

        /**
         * Sets an absolute time: 2 minutes 30 seconds gives 150 s, a base of now minus 150000 ms
         * and periodTimeSeconds 150; a negative total puts the base in the future while the stored
         * time is clamped to 0.
         */
        public void updatePeriodTimeSeconds(long minutes, long seconds) {
            // We recalculate the base time for the scoreboard
            long now = System.currentTimeMillis();
            long deltaMSSinceScoreboardTimeUpdate = (minutes * 60 + seconds) * 1000;
            scoreboardPeriodBaseMS = now - deltaMSSinceScoreboardTimeUpdate;
            currentScoreboard.periodTimeSeconds = (double) Math.max(0, minutes * 60 + seconds);
        }

        /**
         * Stores the elapsed time clamped at 0 but returns it unclamped, negative while the base
         * is ahead of now; updateClock uses that sign to choose how to schedule the next tick.
         */
        public double updatePeriodTimeSeconds() {
            long now = System.currentTimeMillis();
            double deltaSecondsSinceScoreboardTimeUpdate = (now - scoreboardPeriodBaseMS) / 1000.0;
            currentScoreboard.periodTimeSeconds = Math.max(0, deltaSecondsSinceScoreboardTimeUpdate);
            return deltaSecondsSinceScoreboardTimeUpdate;
        }
    }

    protected Handler scoreboardHandler;

    public SportRecordFragment() {
    }

    /**
     * Splits elapsed time into regular time capped at the period duration and extension time
     * beyond it: with a 2700 s period and 2790 s elapsed it shows 45:00 and an extension of 01:30.
     * Each call posts the next tick itself, so the clock keeps running once started.
     */
    public void updateClock() {
        double periodTimeSeconds = getScoreboardModel().updatePeriodTimeSeconds();

        double clampedTimeSeconds = Math.max(0, Math.min(periodTimeSeconds, getScoreboardModel().currentScoreboard.period.durationSeconds));
        double extensionTimeSeconds = Math.max(0, periodTimeSeconds - getScoreboardModel().currentScoreboard.period.durationSeconds);

        getView().findViewById(R.id.preview_overlays).findViewById(R.id.extension_time_layout).setVisibility(extensionTimeSeconds > 0 ? View.VISIBLE : View.GONE);
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.period)).setText(getScoreboardModel().currentScoreboard.period.shortName);
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.match_time)).setText(String.format("%02d:%02d", (int) clampedTimeSeconds / 60, (int) (clampedTimeSeconds) % 60));
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.extension_time)).setText(String.format("%02d:%02d", (int) extensionTimeSeconds / 60, (int) (extensionTimeSeconds) % 60));

        // Before the period starts only one tick is posted, for when the base is reached: at -12.5
        // s it runs 12500 ms later.
        if (periodTimeSeconds < 0) {
            scoreboardHandler.postDelayed(this::onTickDelayed, (long) (1000 * (-1 * periodTimeSeconds)));
        } else {
            scoreboardHandler.postDelayed(this::onTick, 1000);
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        // Replaces the annotation data with a SportAnnotationData constructed from it, so the
        // casts in the annotation callbacks below hold.
        this.currentAnnotationData = new SportAnnotationData(this.currentAnnotationData);
    }

    /**
     * Gives the annotation a Scoreboard constructed from the live one as it stands when the
     * annotation starts.
     */
    @Override
    public void onStartAnnotation() {
        ((SportAnnotationData) this.currentAnnotationData).scoreboard = new Scoreboard(((SportRecorderContext) recorderContext).getScoreboardViewModel().currentScoreboard);
    }

    /**
     * The same increments go to the annotation's scoreboard and to the live one before the views
     * are redrawn.
     */
    @Override
    public void onFinalAnnotationStep() {
        ((SportAnnotationData) this.currentAnnotationData).scoreboard.home.score += ((SportAnnotationData) this.currentAnnotationData).getHomeScoreIncrement();
        ((SportAnnotationData) this.currentAnnotationData).scoreboard.away.score += ((SportAnnotationData) this.currentAnnotationData).getAwayScoreIncrement();

        getScoreboardModel().currentScoreboard.home.score += ((SportAnnotationData) this.currentAnnotationData).getHomeScoreIncrement();
        getScoreboardModel().currentScoreboard.away.score += ((SportAnnotationData) this.currentAnnotationData).getAwayScoreIncrement();
        updateScoreViews();
    }

    /**
     * Subtracts the same increments from both scoreboards, undoing onFinalAnnotationStep only
     * while the increments are unchanged in between.
     */
    @Override
    public void onFinalAnnotationStepCancel() {
        ((SportAnnotationData) this.currentAnnotationData).scoreboard.home.score -= ((SportAnnotationData) this.currentAnnotationData).getHomeScoreIncrement();
        ((SportAnnotationData) this.currentAnnotationData).scoreboard.away.score -= ((SportAnnotationData) this.currentAnnotationData).getAwayScoreIncrement();

        getScoreboardModel().currentScoreboard.home.score -= ((SportAnnotationData) this.currentAnnotationData).getHomeScoreIncrement();
        getScoreboardModel().currentScoreboard.away.score -= ((SportAnnotationData) this.currentAnnotationData).getAwayScoreIncrement();
        updateScoreViews();
    }

    /**
     * The player is handed the playlist again only while it is visible, with the annotation's
     * pre-event duration.
     */
    public void updateScoreViews() {
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.home_team_score)).setText(String.valueOf(getScoreboardModel().currentScoreboard.home.score));
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.away_team_score)).setText(String.valueOf(getScoreboardModel().currentScoreboard.away.score));

        if (videoPlayerFragment != null && videoPlayerFragment.isVisible()) {
            videoPlayerFragment.updatePlayList(this.getPlaylist(), this.currentAnnotationData.preEventDurationSeconds);
        }
    }

    public final void closeScoreEdit(View view) {
        getView().findViewById(R.id.video_container).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.edit).setOnClickListener(null);
        getView().findViewById(R.id.edit_background).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.edit).setVisibility(View.GONE);
    }

    /**
     * The video goes INVISIBLE rather than GONE, so its layout space is kept; the edit overlay is
     * shown and closes the editor on a tap.
     */
    public final void openScoreEdit(View v) {
        getView().findViewById(R.id.video_container).setVisibility(View.INVISIBLE);
        getView().findViewById(R.id.edit).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.edit_background).setVisibility(View.GONE);
        getView().findViewById(R.id.edit).setOnClickListener(this::closeScoreEdit);
        showScoreEditTool();
    }


    public final void closeTimeEdit(View view) {
        getView().findViewById(R.id.video_container).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.edit).setOnClickListener(null);
        getView().findViewById(R.id.edit_background).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.edit).setVisibility(View.GONE);
    }

    /**
     * Same layout changes as openScoreEdit, with the time editor loaded and closeTimeEdit as the
     * overlay's tap listener.
     */
    public final void openTimeEdit(View v) {
        getView().findViewById(R.id.video_container).setVisibility(View.INVISIBLE);
        getView().findViewById(R.id.edit).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.edit_background).setVisibility(View.GONE);
        getView().findViewById(R.id.edit).setOnClickListener(this::closeTimeEdit);
        showTimeEditTool();
    }

    public final void updateTeamViews() {
        ImageUtil.loadImageIntoView(getContext(), getScoreboardModel().currentScoreboard.home.image, getView().findViewById(R.id.preview_overlays).findViewById(R.id.home_team_logo));
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.home_team_name)).setText(getScoreboardModel().currentScoreboard.home.text);
        ImageUtil.loadImageIntoView(getContext(), getScoreboardModel().currentScoreboard.away.image, getView().findViewById(R.id.preview_overlays).findViewById(R.id.away_team_logo));
        ((TextView) getView().findViewById(R.id.preview_overlays).findViewById(R.id.away_team_name)).setText(getScoreboardModel().currentScoreboard.away.text);
    }

    @Override
    public void onStartRecording() {
        super.onStartRecording();
        updateTeamViews();
        updateClock();
        updateScoreViews();
    }

    public final void onTick() {
        updateClock();
    }

    public final void onTickDelayed() {
        updateClock();
    }

    /**
     * The time container sits inside the scoreboard with its own listener, so a tap on the time
     * opens the time editor and a tap elsewhere on the scoreboard opens the score editor.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle b) {
        super.onViewCreated(view, b);
        view.findViewById(R.id.scoreboard_layout).setVisibility(View.GONE);
        view.findViewById(R.id.scoreboard_layout).setOnClickListener(this::openScoreEdit);
        view.findViewById(R.id.scoreboard_layout).findViewById(R.id.time_container).setOnClickListener(this::openTimeEdit);
        scoreboardHandler = new Handler();
    }

    @Override
    public void onPause() {
        // Drops all pending ticks so the clock stops while paused; onResume starts it again.
        scoreboardHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateClock();
    }

    public ScoreboardPeriodInfo getScoreboardPeriodInfo() {
        return ((SportRecorderContext) recorderContext).getScoreboardPeriodInfo();
    }

    /**
     * Both getters cast the recorder context, so it must implement SportRecorderContext; the time
     * editor reaches the model through this getter on its parent.
     */
    public ScoreboardViewModel getScoreboardModel() {
        return ((SportRecorderContext) recorderContext).getScoreboardViewModel();
    }

    /**
     * Clearing pending ticks first leaves a single tick chain, since updateClock posts a new one.
     */
    public void refreshAll() {
        scoreboardHandler.removeCallbacksAndMessages(null);

        if (videoPlayerFragment != null && videoPlayerFragment.isVisible()) {
            videoPlayerFragment.updatePlayList(this.getPlaylist(), this.currentAnnotationData.preEventDurationSeconds);
        }
        updateClock();
    }

    /**
     * The live Scoreboard goes under the key "scoreboard"; replace swaps out any editor already in
     * the container.
     */
    public final void showScoreEditTool() {
        Fragment frag = ScoreEditFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scoreboard", getScoreboardModel().currentScoreboard);
        frag.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.edit_tool, frag).commit();
    }

    public final void showTimeEditTool() {
        Fragment frag = TimeEditFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scoreboard", getScoreboardModel().currentScoreboard);
        frag.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.edit_tool, frag).commit();
    }

    /**
     * Makes the edit tool container visible when any of the three editor fragments attaches.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof TimeEditFragment || childFragment instanceof ScoreEditFragment || childFragment instanceof TrimFragment) {
            getView().findViewById(R.id.edit_tool).setVisibility(View.VISIBLE);
        }
    }
}
