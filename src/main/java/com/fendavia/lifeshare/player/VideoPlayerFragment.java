/*
 * Plays a playlist in an ExoPlayer inside a styled player view, with play/pause controls, swipe
 * navigation and timed event and scoreboard overlays. onCreate restores state, onViewCreated
 * builds the player from getMediaSource, and then either prepares the playlist through
 * PlaylistService or goes straight to onPlaylistPrepared, which attaches the player and registers
 * this fragment as its listener. Each time the player is ready, onClipReady broadcasts NEW_CLIP,
 * schedules a view-hit report and posts overlay show and hide callbacks, and scoreboards then
 * refresh themselves every second. Several Handlers hold these delayed callbacks, and onPause
 * clears them. Local broadcasts tell other components about control visibility, new clips and
 * playback progress.
 */
package com.fendavia.lifeshare.player;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.domain.PlayerConfig;
import com.fendavia.lifeshare.core.services.PlaylistService;
import com.fendavia.lifeshare.core.services.VideoService;
import com.fendavia.lifeshare.player.model.Playlist;
import com.fendavia.lifeshare.player.model.PlaylistItem;
import com.fendavia.lifeshare.player.model.PlaylistOverlay;
import com.fendavia.lifeshare.player.model.playlistitem.VideoPlaylistItem;
import com.fendavia.lifeshare.player.model.playlistoverlay.EventPlaylistOverlay;
import com.fendavia.lifeshare.player.model.playlistoverlay.ScoreboardPlaylistOverlay;
import com.fendavia.lifeshare.recorder.LocalVideoPlaylistItem;
import com.fendavia.lifeshare.recorder.RecordFragment;
import com.fendavia.lifeshare.utils.ImageUtil;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A fragment that streams the given {@link Playlist playlist} to the player view.
 */
public class VideoPlayerFragment extends Fragment implements ViewPager.OnPageChangeListener, Player.Listener {

    /**
     * Items and overlays being played; item indexes are looked up with the player's current window
     * index, and the field is replaced by onPlaylistLoaded and updatePlayList.
     */
    public Playlist playlist;
    /**
     * Supplies the primary and secondary logo images loaded in onPlaylistPrepared.
     */
    public PlayerConfig config;
    /**
     * When true, onViewCreated sends the playlist to PlaylistService before wiring the view;
     * onPlaylistLoaded clears it. It is boxed but unboxed in onViewCreated and
     * onSaveInstanceState, so setArguments or restored state must set it first.
     */
    public Boolean validatePlaylist;
    /**
     * Created in onPlaylistPrepared; carries the 2 s auto-hide of pause controls and the 500 ms
     * runnable posted by showPauseButton, so those methods need onPlaylistPrepared to have run.
     */
    public Handler controlsHandler;
    /**
     * Recreated on the main looper by each onClipReady and holds every overlay show, hide and
     * scoreboard refresh callback, so clearing it freezes all overlay timing for the current clip.
     */
    public Handler overlayHandler;
    /**
     * Holds the delayed playlist swap posted by updatePlayList, which does nothing until
     * onPlaylistPrepared creates this handler.
     */
    public Handler playlistHandler;
    /**
     * Posts the delayed hit report; it is not cleared in onPause, so recordVideoHit rechecks
     * context, player and playing state when the callback runs.
     */
    public Handler hitHandler;
    /**
     * Non-null while the progress loop runs; showPauseButton starts the loop only when it is null,
     * and onPause nulls it so the next showPauseButton starts a new loop.
     */
    public Handler progressHandler;
    /**
     * Wall-clock time minus player position, taken in onClipReady; updateScoreboard subtracts it
     * from the current wall clock to estimate the position. Example: wall clock 1,000,000 ms and
     * position 4,000 ms give 996,000, and one second later the estimate is 5,000 ms.
     */
    public long clockOffsetMs;
    /**
     * Video ids already reported by recordVideoHit; it is created fresh in onCreate, so each video
     * is reported at most once per fragment instance.
     */
    public List hitVideoIds;

    /**
     * Window index, position and play flag restored in onCreate and applied by createPlayer; a
     * fresh instance starts at item 0, position 0, paused.
     */
    public int windowIndex;
    public long positionMs;
    public boolean playWhenReady = false;
    /**
     * Cleared by getMediaSource whenever it returns a concatenated source.
     */
    public boolean sourceDirty = false;
    /**
     * Released in onDestroy when it has been set.
     */
    public ImaAdsLoader adsLoader;
    /**
     * Subscription to playlist preparation, disposed in onDestroy so a late result doesn't reach a
     * destroyed fragment.
     */
    private Disposable playlistDisposable;

    /**
     * Created by createPlayer and nulled by releasePlayer; many methods dereference it without a
     * null check and assume it exists.
     */
    public ExoPlayer player;
    /**
     * Receives touches from the video container through onVideoTouch; its FlingListener changes
     * items on horizontal swipes.
     */
    public GestureDetectorCompat gestureDetector;

    /**
     * Minimum horizontal travel in pixels between the down and up events for a fling to change the
     * item; vertical travel is not checked.
     */
    public static int flingThreshold = 100;

    /**
     * Local broadcast actions. NEW_CLIP and the two pause-control actions carry the playlist and
     * current item index as extras "playlist" and "videoIndex"; PLAYBACK_PROGRESS carries elapsed
     * milliseconds under its own name as key.
     */
    public static final String NEW_CLIP = "NEW_CLIP";
    public static final String PAUSE_CONTROLS_VISIBLE = "PAUSE_CONTROLS_VISIBLE";
    public static final String PAUSE_CONTROLS_GONE = "PAUSE_CONTROLS_GONE";
    public static final String AD_VISIBLE = "AD_VISIBLE";
    public static final String AD_GONE = "AD_GONE";
    public static final String PLAYBACK_PROGRESS = "PLAYBACK_PROGRESS";

    /**
     * Creates a new instance of the fragment; the playlist and config are
     * passed in through {@link #setArguments(Bundle)}.
     *
     * @return A new instance of the fragment
     */
    public static VideoPlayerFragment newInstance() {
        return new VideoPlayerFragment();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        // Reads straight into fields, so args must be non-null and hold "playlist", "validate" and
        // "config"; a missing "validate" reads as false.
        this.playlist = (Playlist) args.getSerializable("playlist");
        this.validatePlaylist = args.getBoolean("validate");
        this.config = (PlayerConfig) args.getSerializable("config");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as setArguments so onCreate restores either source the same way.
        outState.putSerializable("playlist", this.playlist);
        outState.putBoolean("validate", this.validatePlaylist);
        outState.putSerializable("config", this.config);
        // Position keys are written only while a player exists; without them onCreate falls back
        // to item 0, position 0, paused.
        if (this.player != null) {
            outState.putInt("windowIndex", this.player.getCurrentWindowIndex());
            outState.putLong("positionMs", this.player.getCurrentPosition());
            outState.putBoolean("playWhenReady", this.player.getPlayWhenReady());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new list per creation, so reported ids are not kept across recreation.
        this.hitVideoIds = new ArrayList();

        gestureDetector = new GestureDetectorCompat(getContext(), new FlingListener());

        // Restored values override those set by setArguments, and also restore the playback
        // position fields.
        if (savedInstanceState != null) {
            this.playlist = (Playlist) savedInstanceState.getSerializable("playlist");
            this.validatePlaylist = savedInstanceState.getBoolean("validate");
            this.config = (PlayerConfig) savedInstanceState.getSerializable("config");

            this.windowIndex = savedInstanceState.getInt("windowIndex", 0);
            this.positionMs = savedInstanceState.getLong("positionMs", 0);
            this.playWhenReady = savedInstanceState.getBoolean("playWhenReady", false);
        }

        // The no-argument Handler binds to the calling thread's looper, the main thread in
        // onCreate, so hit callbacks run on the UI thread.
        this.hitHandler = new Handler();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // createPlayer runs first, so the player's source comes from the playlist held at this
        // moment; onPlaylistLoaded later replaces the field without rebuilding the source.
        createPlayer();

        // On a preparation error the error is logged and the view is still wired with the playlist
        // as passed in.
        if (this.validatePlaylist) {
            this.playlistDisposable = (VideoPlayerFragment.this)
            .loadPlaylist(this.playlist)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (playlist) -> { onPlaylistLoaded(view, (Playlist) playlist); }
                ,
                (e) -> { handlePlaylistError((Throwable) e); onPlaylistPrepared(view); }
            );
        }
        else {
            onPlaylistPrepared(view);

        }
    }

    /**
     * Only logs; callers continue with the existing playlist.
     */
    public static void handlePlaylistError(Throwable e) {
        Log.e("VideoPlayer", "Playlist preparation failed", e);
    }

    public final void onPlaylistLoaded(View view, Playlist playlist) {
        this.playlist = playlist;
        // Clearing the flag means state saved after this point restores without preparing the
        // playlist again.
        this.validatePlaylist = false;

        onPlaylistPrepared(view);
    }

    /**
     * Builds one progressive HTTP source per video item, clips each to the item's duration and
     * concatenates them, so each item becomes one player window. Non-video items and items with a
     * malformed stream URL are left out, so window indexes match playlist indexes only when every
     * item is a playable video.
     */
    public MediaSource getMediaSource()
    {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

        MediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

        ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
        for (PlaylistItem playlistItem : this.playlist.items) {
            if (playlistItem instanceof VideoPlaylistItem) {
                // A local recording returns the parent RecordFragment's source on its own, ending
                // the loop and leaving sourceDirty unchanged; the cast requires the parent
                // fragment to be a RecordFragment.
                if (playlistItem instanceof LocalVideoPlaylistItem) {
                    return ((RecordFragment) this.getParentFragment()).mediaSourceWithLength.getMediaSource();
                }

                VideoPlaylistItem videoPlaylistItem = (VideoPlaylistItem) playlistItem;
                MediaSource videoSource = null;
                try {
                    videoSource = mediaSourceFactory.createMediaSource(
                            MediaItem.fromUri(videoPlaylistItem.getStreamUrl().toString()));
                } catch (MalformedURLException e) {
                    continue;
                }

                // ClippingMediaSource takes microseconds, so seconds are multiplied by 1,000,000;
                // for example 12.5 s clips at 12,500,000 µs.
                ClippingMediaSource videoSourceClipped = new ClippingMediaSource(videoSource, 0,
                        (long) (videoPlaylistItem.data.duration * 1000d * 1000d));

                mediaSource.addMediaSource(videoSourceClipped);
            }
        }

        this.sourceDirty = false;

        return mediaSource;
    }

    public void createPlayer() {
        // Releases an earlier player before building a new one.
        if (this.player != null) {
            this.player.release();
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.getContext());
        DefaultLoadControl loadControl = new DefaultLoadControl();

        this.player = new ExoPlayer.Builder(this.getContext())
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();

        // Seeking before the source is set, then calling setMediaSource with resetPosition false,
        // keeps the restored window and position once the source is applied.
        this.player.seekTo(this.windowIndex, this.positionMs);

        MediaSource contentMediaSource = getMediaSource();

        this.player.setMediaSource(contentMediaSource, false);

        this.player.prepare();
        // With the default false, a fresh player stays paused until the play button is pressed.
        this.player.setPlayWhenReady(this.playWhenReady);
    }

    @Override
    public void onPause() {
        // showPauseControls broadcasts and posts its 2 s hide on controlsHandler, but that handler
        // is cleared below, so the controls stay visible after the pause.
        showPauseControls();

        pausePlayback();

        if (this.overlayHandler != null) {
            this.overlayHandler.removeCallbacksAndMessages(null);
        }
        if (this.playlistHandler != null) {
            this.playlistHandler.removeCallbacksAndMessages(null);
        }
        if (this.controlsHandler != null) {
            this.controlsHandler.removeCallbacksAndMessages(null);
        }
        if (this.progressHandler != null) {
            // Nulled as well as cleared, so the next showPauseButton restarts the progress loop.
            this.progressHandler.removeCallbacksAndMessages(null);
            this.progressHandler = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        if (this.player != null) {
            this.player.pause();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposes the preparation subscription and releases the ads loader before the player.
        if (this.playlistDisposable != null) {
            this.playlistDisposable.dispose();
        }
        if (this.adsLoader != null) {
            this.adsLoader.release();
        }
        releasePlayer();

        super.onDestroy();
    }

    /**
     * Releases the player
     */
    public void releasePlayer() {
        // Also detaches the player view so it no longer holds the released player; a second call
        // finds the player null and only detaches the view again.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        View view = getView();
        if (view != null) {
            StyledPlayerView playerView = view.findViewById(R.id.video_player_view);
            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
    }

    /**
     * Stops the player
     */
    public void stop() {
        // Removes this fragment as listener before stopping, so state changes from the stop don't
        // reach onPlaybackStateChanged; the player object is kept.
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.pause();
            this.player.stop();
        }
    }

    //
    //  MARK: Event Handlers
    //

    public final void pausePlayback() {
        // Clears pending control and overlay callbacks, so overlays stay as they are until
        // onClipReady reschedules them on the next play.
        this.player.setPlayWhenReady(false);
        if (this.controlsHandler != null) {
            this.controlsHandler.removeCallbacksAndMessages(null);
        }
        if (this.overlayHandler != null) {
            this.overlayHandler.removeCallbacksAndMessages(null);
        }

        showPlayButton(getView());
    }

    /**
     * Runs once the playlist is final: creates the controls and playlist handlers, attaches the
     * player to the view and registers this fragment as player listener, so playback state
     * callbacks reach the fragment only from here on.
     */
    public void onPlaylistPrepared(View view) {
        this.controlsHandler = new Handler();
        this.playlistHandler = new Handler();

        StyledPlayerView playerView = view.findViewById(R.id.video_player_view);

        playerView.setPlayer(this.player);
        this.player.addListener(this);
        playerView.showController();
        // ExoPlayer keeps the controller visible without a timeout for values of zero or less;
        // with hide-on-touch off, taps don't hide it either.
        playerView.setControllerShowTimeoutMs(-2);
        playerView.setControllerHideOnTouch(false);
        playerView.setShowMultiWindowTimeBar(true);
        playerView.setControllerHideDuringAds(false);

        ((CardView) view.findViewById(R.id.scoreboard_layout)).setCardBackgroundColor(Color.TRANSPARENT);
        ((CardView) view.findViewById(R.id.event_layout)).setCardBackgroundColor(Color.TRANSPARENT);

        playerView.getPlayer().getCurrentPosition();

        ((TextView) view.findViewById(R.id.pause_title)).setText(this.playlist.title);

        view.findViewById(R.id.video_container)
        .setOnClickListener((v) -> { onVideoClicked(v); });

        view.findViewById(R.id.pause_button)
        .setOnClickListener((v) -> { onPauseButtonClick(v); });
        view.findViewById(R.id.play_button)
        .setOnClickListener((v) -> { onPlayButtonClick(v); });

        // The initial button follows the restored play flag; when already playing, showPauseButton
        // hides the pause controls 500 ms later.
        if (this.player.getPlayWhenReady()) {
            showPauseButton(view, () -> { hideControlsAfterPlay(); });
        } else {
            showPlayButton(view);
        }

        // Touches go to the gesture detector first; when it returns false the event continues to
        // the view, including the click listener set above.
        view.findViewById(R.id.video_container)
        .setOnTouchListener((v, m) -> { return onVideoTouch(v, m); });

        view.findViewById(R.id.video_player_view).
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Scales the overlay container relative to an 800×450 reference by the smaller
                    // of the two ratios, clamped to 0.1–10. Example: 1600×900 gives min(2.0, 2.0)
                    // = 2.0; a 1080×1920 portrait view gives min(1.35, 4.27) = 1.35.
                    float scale = Math.min(10, Math.max(.1f, Math.min(v.getWidth() / 800f, v.getHeight() / 450f)));
                    v.findViewById(R.id.overlay_container).setScaleX(scale);
                    v.findViewById(R.id.overlay_container).setScaleY(scale);
            }
        });

        // Only the secondary logo gets a placeholder drawable while loading.
        ImageUtil.loadImageIntoView(this.getContext(), this.config.primaryLogo, (ImageView) view.findViewById(R.id.primary_logo));
        Drawable logoPlaceholder = ResourcesCompat.getDrawable(getResources(), R.drawable.vidicrowd_watermark_light, null);
        ImageUtil.loadImageIntoView(this.getContext(), this.config.secondaryLogo, (ImageView) view.findViewById(R.id.secondary_logo),  logoPlaceholder);
    }

    public final boolean onVideoTouch(View v, MotionEvent m) {
        return gestureDetector.onTouchEvent(m);
    }

    public final void onVideoClicked(View v) {
        showPauseControls();
    }

    public final void hideControlsAfterPlay() {
        hidePauseControls();
    }

    public final void onPauseButtonClick(View view) {
        pausePlayback();;
    }

    /**
     * Swaps the buttons so exactly one of play and pause is visible.
     */
    public final void showPlayButton(View view) {
        view.findViewById(R.id.play_button).setVisibility(View.VISIBLE);
        view.findViewById(R.id.pause_button).setVisibility(View.GONE);
    }

    public final void onPlayButtonClick(View view) {
        startPlayback();
    }

    /**
     * If the player is already READY, no state change will call onClipReady, so it is called here
     * to broadcast NEW_CLIP and reschedule overlays; otherwise onPlaybackStateChanged does it on
     * reaching READY.
     */
    public final void startPlayback() {
        this.player.setPlayWhenReady(true);
        if (this.player.getPlaybackState() == Player.STATE_READY) {
            onClipReady();
        }
        VideoPlayerFragment self = this;
        showPauseButton(getView(), () -> { self.hideControlsAfterTimeout(); });
    }

    /**
     * Posts afterTimeout 500 ms later on controlsHandler, which must already exist. Starts the 100
     * ms progress loop only if none is running.
     */
    public final void showPauseButton(View view, Runnable afterTimeout) {
        view.findViewById(R.id.play_button).setVisibility(View.GONE);
        view.findViewById(R.id.pause_button).setVisibility(View.VISIBLE);

        this.controlsHandler.postDelayed(afterTimeout, 500);
        if (this.progressHandler == null) {
            this.progressHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
            this.broadcastPlaybackProgress();
        }
    }

    /**
     * Returns early when already visible, so repeated taps neither broadcast again nor stack extra
     * hide timers; otherwise broadcasts and schedules hideControlsAfterPause 2 s later.
     */
    public final void showPauseControls()  {
        if (getView().findViewById(R.id.pause_controls).getVisibility() == View.VISIBLE) {
            return;
        }

        Intent intent = new Intent(PAUSE_CONTROLS_VISIBLE);
        intent.putExtra("playlist", this.playlist);
        intent.putExtra("videoIndex", this.player.getCurrentWindowIndex());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        getView().findViewById(R.id.pause_controls).setVisibility(View.VISIBLE);
        VideoPlayerFragment self = this;
        this.controlsHandler.postDelayed(() -> { self.hideControlsAfterPause(); }, 2000);
    }

    public final void hideControlsAfterPause() {
        hidePauseControls();
    }

    /**
     * Broadcasts PAUSE_CONTROLS_GONE even when the controls are already hidden, unlike
     * showPauseControls.
     */
    public final void hidePauseControls() {
        Intent intent = new Intent(PAUSE_CONTROLS_GONE);
        intent.putExtra("playlist", this.playlist);
        intent.putExtra("videoIndex", this.player.getCurrentMediaItemIndex());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        getView().findViewById(R.id.pause_controls).setVisibility(View.GONE);
    }

    public final void hideControlsAfterTimeout() {
        hidePauseControls();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so each missing label hides its TextView.
     */
    public final void bindEventOverlay(EventPlaylistOverlay eventOverlay) {
        ImageUtil.loadImageIntoView(this.getContext(), eventOverlay.imagePrimary, (ImageView) getView().findViewById(R.id.image_primary));
        ImageUtil.loadImageIntoView(this.getContext(), eventOverlay.imageSecondary, (ImageView) getView().findViewById(R.id.image_secondary));
        ((TextView) getView().findViewById(R.id.label_primary)).setText(eventOverlay.labelPrimary);
        ((TextView) getView().findViewById(R.id.label_secondary)).setText(eventOverlay.labelSecondary);
        ((TextView) getView().findViewById(R.id.label_tertiary)).setText(eventOverlay.labelTertiary);

        getView().findViewById(R.id.label_primary).setVisibility(TextUtils.isEmpty(eventOverlay.labelPrimary) ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.label_secondary).setVisibility(TextUtils.isEmpty(eventOverlay.labelSecondary) ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.label_tertiary).setVisibility(TextUtils.isEmpty(eventOverlay.labelTertiary) ? View.GONE : View.VISIBLE);
    }

    /**
     * Scores are numbers and are converted with String.valueOf before being set as text.
     */
    public final void bindScoreboardOverlay(ScoreboardPlaylistOverlay scoreboardOverlay) {
        ImageUtil.loadImageIntoView(this.getContext(), scoreboardOverlay.scoreboard.home.image, (ImageView) getView().findViewById(R.id.home_team_logo));
        ((TextView) getView().findViewById(R.id.home_team_score)).setText(String.valueOf(scoreboardOverlay.scoreboard.home.score));
        ((TextView) getView().findViewById(R.id.home_team_name)).setText(scoreboardOverlay.scoreboard.home.text);
        ImageUtil.loadImageIntoView(this.getContext(), scoreboardOverlay.scoreboard.away.image, (ImageView) getView().findViewById(R.id.away_team_logo));
        ((TextView) getView().findViewById(R.id.away_team_score)).setText(String.valueOf(scoreboardOverlay.scoreboard.away.score));
        ((TextView) getView().findViewById(R.id.away_team_name)).setText(scoreboardOverlay.scoreboard.away.text);
    }

    /**
     * Schedules a hit report 5 s later only for a video item that is playing and not yet reported.
     * recordVideoHit repeats every check when it runs, so repeated onClipReady calls that post
     * several callbacks still report the id once, and a video paused at that moment is not
     * reported until a later onClipReady.
     */
    public final void scheduleHitRecording(PlaylistItem playlistItem) {
        if (!(playlistItem instanceof VideoPlaylistItem)) {
            return;
        }

        VideoPlaylistItem videoPlaylistItem = (VideoPlaylistItem) playlistItem;

        if (this.hitVideoIds.contains(videoPlaylistItem.videoId)) {
            return;
        }

        if (!this.player.isPlaying()) {
            return;
        }

        VideoPlayerFragment self = this;

        this.hitHandler.postDelayed(() -> { self.recordVideoHit(videoPlaylistItem); }, 5000);
    }

    /**
     * Returns without reporting if the fragment is detached, the player is released or playback is
     * paused.
     */
    public final void recordVideoHit(VideoPlaylistItem videoPlaylistItem) {
        if (this.getContext() == null) {
            return;
        }

        if (this.player == null) {
            return;
        }

        if (!this.player.isPlaying()) {
            return;
        }

        if (this.hitVideoIds.contains(videoPlaylistItem.videoId)) {
            return;
        }

        // The id is added before the request is made, so a failed request is not retried by this
        // fragment.
        this.hitVideoIds.add(videoPlaylistItem.videoId);

        LifeshareSDK.service(VideoService.class).hitVideo(videoPlaylistItem.videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // TODO handle errors
                .subscribe();
    }

    /**
     * Called when the player reaches READY, on track changes while READY, on play from READY and
     * after a playlist swap. Each call clears pending overlay callbacks, broadcasts NEW_CLIP,
     * schedules a hit and reschedules overlays from the current position, so a repeated call
     * re-syncs the overlays rather than adding to them.
     */
    public final void onClipReady() {
        // For a local recording only the first window is handled; later windows return before any
        // broadcast.
        if (this.playlist.items.get(0) instanceof LocalVideoPlaylistItem && this.player.getCurrentWindowIndex() != 0) {
            return;
        }
        if (this.overlayHandler != null) {
            this.overlayHandler.removeCallbacksAndMessages(null);
        }

        Intent intent = new Intent(NEW_CLIP);
        intent.putExtra("playlist", this.playlist);
        intent.putExtra("videoIndex", this.player.getCurrentWindowIndex());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        // Any exception from the index lookup or the scheduling is swallowed, so overlay
        // scheduling still runs.
        try {
            scheduleHitRecording(this.playlist.items.get(this.player.getCurrentWindowIndex()));
        } catch (Exception e) {
            // nothing happens
        }

        int playlistIndex = this.player.getCurrentWindowIndex();
        if (getView() == null) return;
        // Both overlay layouts are hidden before rescheduling; a view without event_layout ends
        // processing here.
        if (getView().findViewById(R.id.event_layout) != null) {
            getView().findViewById(R.id.event_layout).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.scoreboard_layout).setVisibility(View.INVISIBLE);
        }
        else {
            return;
        }

        if (playlistIndex < 0) {
            return;
        }
        if (!(this.playlist.items.get(playlistIndex) instanceof VideoPlaylistItem)) {
            return;
        }

        // A new handler each call; the old one was cleared above, so only callbacks posted from
        // this call remain pending.
        this.overlayHandler = new Handler(Looper.getMainLooper());

        VideoPlaylistItem currentVideoPlaylistItem = (VideoPlaylistItem) this.playlist.items.get(playlistIndex);
        // A duration below 0.05 s is treated as unknown and replaced by 10000 s, which is then
        // used as the clip end for overlays.
        double videoDuration = currentVideoPlaylistItem.data.duration < 0.05 ? 10000 : currentVideoPlaylistItem.data.duration;
        List<PlaylistOverlay> overlays = currentVideoPlaylistItem.overlays;
        long playerTimeMs = this.player.getCurrentPosition();
        // Records the wall-clock offset for updateScoreboard before the null check, so it is set
        // even when the item has no overlays.
        this.clockOffsetMs = Calendar.getInstance().getTimeInMillis() - playerTimeMs;

        if (overlays == null) {
            return;
        }

        // A missing offset means 0 and a missing duration runs to the clip end. The show delay is
        // the time until the offset, never negative; the hide delay runs until the earlier of the
        // overlay end and the clip end. Example: offset 5 s, duration 10 s, clip 12 s, position
        // 3,000 ms: show after 2,000 ms, hide after 12×1000 − 3,000 = 9,000 ms.
        for (PlaylistOverlay overlay : overlays) {
            double offsetSeconds = overlay.offsetSeconds != null ? overlay.offsetSeconds : 0.0d;
            double durationSeconds = overlay.durationSeconds != null ? overlay.durationSeconds : videoDuration - offsetSeconds;

            long delayShowOffsetMs = (long) Math.max(0, offsetSeconds * 1000 - playerTimeMs);
            long delayHideOffsetMs = (long) (Math.min(videoDuration, offsetSeconds + durationSeconds) * 1000 - playerTimeMs);

            // Overlays that already ended are skipped. When paused, only overlays already due are
            // shown and none are hidden, so the frame shows what belongs at the current position
            // until playback resumes and onClipReady reschedules.
            if (playerTimeMs < (offsetSeconds + durationSeconds) * 1000) {
                if (this.player.getPlayWhenReady() || delayShowOffsetMs == 0) {
                    VideoPlayerFragment self = this;
                    this.overlayHandler.postDelayed(() -> { self.showOverlayAtOffset(overlay); }, delayShowOffsetMs);
                }
                if (this.player.getPlayWhenReady()) {
                    VideoPlayerFragment self = this;
                    this.overlayHandler.postDelayed(() -> { self.hideOverlaySafely(overlay); }, delayHideOffsetMs);
                }
            }
        }
    }

    /**
     * Failures from applyOverlay are rethrown wrapped as an unchecked exception, while
     * hideOverlaySafely ignores them.
     */
    public final void showOverlayAtOffset(PlaylistOverlay overlay) {
        try {
            applyOverlay(overlay);
        } catch (Exception e) {
            throw new RuntimeException("EEP: ", e);
        }
    }

    /**
     * Exceptions from hideOverlay, such as a null view once the fragment has left the screen, are
     * ignored.
     */
    public final void hideOverlaySafely(PlaylistOverlay overlay) {
        try {
            hideOverlay(overlay);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Adds the durations of all earlier windows to the position in the current one, giving elapsed
     * time across the concatenated playlist. Example: windows of 8,000 and 12,000 ms and index 2
     * at 1,500 ms give 21,500 ms. Re-posts itself every 100 ms until the player is released or
     * onPause clears and nulls progressHandler.
     */
    public final void broadcastPlaybackProgress() {
        if (this.player == null) {
            return;
        }

        Intent i = new Intent(PLAYBACK_PROGRESS);
        long playbackTime = this.player.getCurrentPosition();
        for (int j = 0; j < this.player.getCurrentWindowIndex(); j++) {
            playbackTime += this.player.getCurrentTimeline().getWindow(j, new Timeline.Window()).getDurationMs();
        }
        i.putExtra(PLAYBACK_PROGRESS, playbackTime);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);

        VideoPlayerFragment self = this;
        this.progressHandler.postDelayed(() -> { self.onProgressTick(); }, 100);
    }

    public final void onProgressTick() {
        this.broadcastPlaybackProgress();
    }

    /**
     * Shows a non-cancelable progress dialog at call time, not on subscribe, then has
     * PlaylistService prepare the playlist on the io scheduler and unwraps the response's
     * resource. doFinally dismisses the dialog on success, error or dispose.
     */
    public final Single loadPlaylist(Playlist playlist) {
        ProgressDialog progress = new ProgressDialog(this.getContext());
        progress.setCancelable(false);
        progress.setMessage(this.getString(R.string.progress_please_wait));
        progress.show();

        return LifeshareSDK.service(PlaylistService.class)
            .prepare(playlist, "2.0.0")
            .map((r) -> {return r.resource;})
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                progress.dismiss();
            });
    }

    /**
     * Overlay types other than event and scoreboard are ignored. A scoreboard is bound and its
     * clock loop started before its layout is shown.
     */
    public final void applyOverlay(PlaylistOverlay overlay) {
        if (overlay instanceof EventPlaylistOverlay) {
            bindEventOverlay((EventPlaylistOverlay) overlay);
            getView().findViewById(R.id.event_layout).setVisibility(View.VISIBLE);
        }
        else if (overlay instanceof ScoreboardPlaylistOverlay) {
            ScoreboardPlaylistOverlay scoreboardPlaylistOverlay = (ScoreboardPlaylistOverlay) overlay;
            bindScoreboardOverlay(scoreboardPlaylistOverlay);
            updateScoreboard(scoreboardPlaylistOverlay);
            getView().findViewById(R.id.scoreboard_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Estimates seconds into the overlay from the wall clock and clockOffsetMs, adds the
     * scoreboard's periodTimeSeconds, clamps the result to the period length, and shows any excess
     * as extension time. Example: offset 5 s, periodTimeSeconds 2640, period length 2700,
     * estimated position 70.4 s: 65.4 s into the overlay, match time 2705.4 shown as 45:00,
     * extension 5.4 shown as 00:05.
     */
    public final void updateScoreboard(ScoreboardPlaylistOverlay scoreboardOverlay) {
        if (getView() == null) {
            return;
        }

        double overlayOffsetSeconds = scoreboardOverlay.offsetSeconds != null ? scoreboardOverlay.offsetSeconds : 0.0d;
        // A missing duration is treated as 10000 s, so the refresh loop's end check then rarely
        // stops it.
        double overlayDurationSeconds = scoreboardOverlay.durationSeconds != null ? scoreboardOverlay.durationSeconds : 10000.0d;
        double overlayPlaytimeSeconds = ((double) (Calendar.getInstance().getTimeInMillis() - this.clockOffsetMs)) / 1000.0d - overlayOffsetSeconds;
        double matchpreciseTimeSeconds = overlayPlaytimeSeconds + scoreboardOverlay.scoreboard.periodTimeSeconds;
        double integerTimeSeconds = Math.max(0.0d, Math.min(matchpreciseTimeSeconds, scoreboardOverlay.scoreboard.period.durationSeconds));
        double integerExtensionTimeSeconds = matchpreciseTimeSeconds - scoreboardOverlay.scoreboard.period.durationSeconds;

        ((TextView) getView().findViewById(R.id.period)).setText(scoreboardOverlay.scoreboard.period.shortName);
        // The extension row is shown only when match time exceeds the period length; otherwise its
        // text is set but hidden.
        getView().findViewById(R.id.extension_time_layout).setVisibility(integerExtensionTimeSeconds > 0.0d ? View.VISIBLE : View.GONE);
        ((TextView) getView().findViewById(R.id.match_time)).setText(String.format("%02d:%02d", (int) integerTimeSeconds / 60, (int) integerTimeSeconds % 60));
        ((TextView) getView().findViewById(R.id.extension_time)).setText(String.format("%02d:%02d", (int) integerExtensionTimeSeconds / 60, (int) integerExtensionTimeSeconds % 60));

        // Refreshes are re-posted only while playing, so the clock freezes on pause until
        // onClipReady reschedules the overlays.
        if (this.player.getPlayWhenReady()) {
            VideoPlayerFragment self = this;

            if (overlayPlaytimeSeconds < 0.0)
            {
                // Before the overlay starts, waits until it does.
                this.overlayHandler.postDelayed(() -> { self.refreshScoreboardTick(scoreboardOverlay); }, (long) (-1000.0 * overlayPlaytimeSeconds));
            }
            else if (overlayPlaytimeSeconds < (overlayOffsetSeconds + overlayDurationSeconds))
            {
                // Waits until the next whole second of match time; in the example above, 2705.4
                // gives 1000 − 400 = 600 ms.
                this.overlayHandler.postDelayed(() -> { self.refreshScoreboardTimer(scoreboardOverlay); }, 1000 - (long) ((matchpreciseTimeSeconds % 1.0) * 1000));
            }
        }
    }

    public final void refreshScoreboardTick(ScoreboardPlaylistOverlay scoreboardOverlay) {
        updateScoreboard(scoreboardOverlay);
    }

    public final void refreshScoreboardTimer(ScoreboardPlaylistOverlay scoreboardOverlay) {
        updateScoreboard(scoreboardOverlay);
    }

    /**
     * INVISIBLE rather than GONE keeps each layout's space in the overlay container.
     */
    public final void hideOverlay(PlaylistOverlay overlay) {
        if (overlay instanceof EventPlaylistOverlay) {
            getView().findViewById(R.id.event_layout).setVisibility(View.INVISIBLE);
        }
        else if (overlay instanceof ScoreboardPlaylistOverlay) {
            getView().findViewById(R.id.scoreboard_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each call cancels any pending swap and posts a new one 500 ms later, so only the last of
     * several quick calls takes effect.
     */
    public void updatePlayList(Playlist playlist, double seekSeconds) {
        System.out.println("updating playlist, seek to: " + seekSeconds + " sec.");
        if (this.playlistHandler == null) {
            return;
        }

        this.playlistHandler.removeCallbacksAndMessages(null);

        Handler timerHandler = this.playlistHandler;
        VideoPlayerFragment self = this;
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                self.playlist = playlist;
                // setMediaSource without resetPosition false resets to the default position, so
                // the seek below moves within the item the player starts on; for example 12.75 s
                // becomes 12,750 ms.
                getPlayer(self).setMediaSource(self.getMediaSource());
                getPlayer(self).prepare();
                getPlayer(self).seekTo((long) (seekSeconds * 1000.0));
                // onClipReady runs immediately rather than waiting for the new source to reach
                // READY.
                startNewClip(self);
            }
        },500L);
    }

    public static ExoPlayer getPlayer(VideoPlayerFragment self) {
        return self.player;
    }

    public static void startNewClip(VideoPlayerFragment self) {
        self.onClipReady();
    }

    /**
     * The ViewPager page callbacks have empty bodies, so page changes don't affect playback from
     * here.
     */
    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Ignored once the fragment is detached from its context.
        if (getContext() == null) {
            return;
        }

        switch (state) {
            case Player.STATE_READY:
                this.onClipReady();
                break;
            case Player.STATE_ENDED:
                // At the end the player rewinds to the first item, paused, and the pause controls
                // are shown with the play button; their pending auto-hide is cancelled so they
                // stay up. UI failures here, such as a missing view, are printed and ignored.
                this.player.setPlayWhenReady(false);
                this.player.seekTo(0, 0);
                try {
                    Intent i = new Intent(PAUSE_CONTROLS_VISIBLE);
                    i.putExtra("playlist", this.playlist);
                    i.putExtra("videoIndex", this.player.getCurrentWindowIndex());
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);

                    getView().findViewById(R.id.pause_controls).setVisibility(View.VISIBLE);
                    this.controlsHandler.removeCallbacksAndMessages(null);
                    getView().findViewById(R.id.play_button).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.pause_button).setVisibility(View.GONE);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Player.STATE_BUFFERING:
            default:
                break;
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Acts only when already READY; otherwise the later READY transition calls onClipReady.
        if (player.getPlaybackState() == Player.STATE_READY) {
            this.onClipReady();
        }
    }

    /**
     * A rightward swipe past the threshold goes to the previous item and a leftward one to the
     * next; at either end of the playlist nothing happens. Example: down at x=300 and up at x=450
     * travels 150 > 100, so the previous item plays. The fling is always reported as consumed.
     */
    public class FlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("VideoPlayer", "onFling: " + e1.toString() + e2.toString());
            if (e2.getX() - e1.getX() > flingThreshold) {
                if (getPlayer(VideoPlayerFragment.this).getPreviousMediaItemIndex() != C.INDEX_UNSET)
                    getPlayer(VideoPlayerFragment.this).seekToPreviousMediaItem();
            } else if (e2.getX() - e1.getX() < -flingThreshold) {
                if (getPlayer(VideoPlayerFragment.this).getNextMediaItemIndex() != C.INDEX_UNSET)
                    getPlayer(VideoPlayerFragment.this).seekToNextMediaItem();
            }
            return true;
        }
    }
}
