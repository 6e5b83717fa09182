package com.fendavia.lifeshare.recorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.Domain;
import com.fendavia.lifeshare.core.model.Scoreboard;
import com.fendavia.lifeshare.core.model.ScoreboardPeriodInfo;
import com.fendavia.lifeshare.core.model.domain.TaggingNext;
import com.fendavia.lifeshare.player.VideoPlayerFragment;
import com.fendavia.lifeshare.recorder.submission.SubmissionWorker;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;
import com.priverix.sportlinked.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.LifeshareStandIn;
import stubs.StandInServer;

/**
 * Job 98, recording a clip: the app never starts the video SDK's recorder, so the test plays its
 * caller, an app that hands RecordActivity its RecorderContext. The camera is a device, so the
 * recorder runs on Robolectric's camera (a back camera, its recording profile, the encoder's input
 * surface); the test plays the display (the preview's surface) and the encoder (the clip file and
 * the length the media store reports). The submission runs as in SubmissionTest.
 */
@Config(shadows = RecorderTest.ShadowEncoder.class)
public class RecorderTest extends AppTest {

    /** The encoder's persistent input surface, which Robolectric's codec does not make. */
    @Implements(MediaCodec.class)
    public static class ShadowEncoder extends ShadowMediaCodec {
        @Implementation
        protected static Surface createPersistentInputSurface() {
            // MediaCodec$PersistentSurface is a hidden nested class, so it is loaded by name and
            // built through its no-argument constructor.
            return (Surface) ReflectionHelpers.callConstructor((Class<?>) ReflectionHelpers.loadClass(MediaCodec.class.getClassLoader(), "android.media.MediaCodec$PersistentSurface"));
        }
    }

    /** The recorder's help video: one clip on the video platform. */
    static final String HELP_PLAYLIST = "{\"version\": \"2.0.0\", \"title\": \"How to record a clip\", \"items\": [{\"type\": \"video\", \"video_id\": \"help-1\", \"data\": {\"duration\": 30.0}}]}";

    /** The SDK user's recording behaviour: a help video, one tagging option, a goal for the home team. */
    static class ClubRecorderContext implements SportRecorderContext {
        /**
         * startRecorder fills this scoreboard before the context goes into the intent.
         */
        final SportRecordFragment.ScoreboardViewModel scoreboard = new SportRecordFragment.ScoreboardViewModel();

        @Override
        public Domain getDomain() {
            // The onboarding module carries HELP_PLAYLIST. The tagging module's only option,
            // "goal", adds 1 to the home score, which the test expects to go from 0 to 1.
            return LifeshareSDK.gson.fromJson("{\"version\": \"0.1.0\", \"player\": {}, \"recorder\": {\"recording_behavior\": \"event\", \"modules\": {"
                    + "\"onboarding\": {\"moduleName\": \"onboarding\", \"playlist\": " + HELP_PLAYLIST + "}, "
                    + "\"tagging\": {\"moduleName\": \"tagging\", \"defaultTags\": {\"key\": \"event\", \"options\": ["
                    + "{\"value\": \"goal\", \"label\": \"Goal\", \"data\": {\"score_increment\": 1, \"team\": \"home\"}, \"hints\": {\"fitSquare\": false, \"roundImage\": false}}]}}}}}", Domain.class);
        }

        @Override
        public boolean supportsTutorial() {
            return false;
        }

        @Override
        public boolean supportsAnnotation() {
            return true;
        }

        @Override
        public Map<String, String> getStaticData() {
            return Map.of("club", "Rietvogels");
        }

        @Override
        public void fillSelect(TaggingNext next, AnnotationData annotationData) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public Class<? extends SubmissionWorker>[] customWorkers() {
            // Empty: no custom workers are added.
            return new Class[0];
        }

        @Override
        public TaggingNext getFinalAnnotationStep(Context context) {
            // The final step offers only the trim tool; the test waits for TrimFragment in
            // edit_tool.
            EditTaggingOption trim = new EditTaggingOption();
            trim.fragment = TrimFragment.newInstance();
            TaggingNext last = new TaggingNext();
            last.key = "final";
            last.options = new ArrayList<>(List.of(trim));
            return last;
        }

        @Override
        public boolean supportsScoreboard() {
            return true;
        }

        @Override
        public ScoreboardPeriodInfo getScoreboardPeriodInfo() {
            return null;
        }

        @Override
        public SportRecordFragment.ScoreboardViewModel getScoreboardViewModel() {
            return scoreboard;
        }
    }

    /** A caller whose recorder has no help video. */
    static class NoHelpVideoRecorderContext extends ClubRecorderContext {
        @Override
        public Domain getDomain() {
            // Same domain as the parent's but without the onboarding module, so there is no help
            // playlist.
            return LifeshareSDK.gson.fromJson("{\"version\": \"0.1.0\", \"player\": {}, \"recorder\": {\"recording_behavior\": \"event\", \"modules\": {"
                    + "\"tagging\": {\"moduleName\": \"tagging\", \"defaultTags\": {\"key\": \"event\", \"options\": ["
                    + "{\"value\": \"goal\", \"label\": \"Goal\", \"data\": {\"score_increment\": 1, \"team\": \"home\"}, \"hints\": {\"fitSquare\": false, \"roundImage\": false}}]}}}}}", Domain.class);
        }
    }

    private StandInServer platform;

    @Before
    public void camera() {
        // The red dot blinks without end: an unpaused choreographer would draw its frames at once, forever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(back);
        // A single back camera whose sensor is rotated 90 degrees, with zoom up to 4x.
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        // 1920x1080 active array; the output sizes are 1280x720 and 1920x1080.
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(1920, 1080)).build());
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(CameraManager.class));
        // Registered as "0"; the first test asserts that fragment.cameraId is "0".
        cameras.addCamera("0", back);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The legacy Camera API gets the same back camera at index 0, since camcorder profiles are
        // looked up by that index.
        ShadowCamera.addCameraInfo(0, info);
        // Profile for index 0 and QUALITY_HIGH: MPEG-4, H.264 at 8000000 bit/s, 30 fps, 1920x1080,
        // AAC at 128000 bit/s, 48000 Hz, 2 channels.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                8000000, 30, 1920, 1080, MediaRecorder.AudioEncoder.AAC, 128000, 48000, 2));
    }

    /** As SubmissionTest: WorkManager started as on a device, the video platform its stand-in. */
    @Before
    public void videoPlatform() throws IOException {
        // Started before each test and stopped after, so forced responses do not carry over
        // between tests.
        platform = SubmissionTest.startVideoPlatform();
    }

    @After
    public void stopVideoPlatform() {
        platform.stop();
    }

    /**
     * The caller's match, 10 minutes into the first half, 0-0: the recorder opens the back camera,
     * its help text plays the help video in the help card, it records, the goal tag raises the home
     * score on the overlay, the trim step comes up around the event and Done trims the clip and
     * submits it to the video platform.
     */
    @Test
    public void clipIsRecordedTaggedTrimmedAndSubmitted() throws IOException {
        // Creating the video answers id v-1 and nonce n-1. The upload must carry that nonce, which
        // is asserted at the end.
        platform.force("POST", "api/1.0/videos", 200, "{\"resource\": {\"id\": \"v-1\", \"upload_nonce\": \"n-1\", \"upload_state\": \"created\"}}");
        // The status document for v-1 reports the upload as finalized.
        platform.putDocument("api/1.0/videos/v-1", Map.of(), null, "{\"resource\": {\"id\": \"v-1\", \"upload_state\": \"finalized\"}}");
        // Granted before start; without them the recorder shows its help card instead, as
        // refusedPermissionsCloseTheRecorder checks.
        grantRecorderPermissions();
        RecordActivity recorder = startRecorder();
        RecordFragment<?> fragment = (RecordFragment<?>) recorder.getSupportFragmentManager().findFragmentById(R.id.container);
        // Robolectric gives the TextureView no surface, so the test hands it one, as the display
        // would.
        showPreview(fragment.textureView);
        // The capture session is set on the camera thread, so the test waits for it.
        waitUntil(() -> fragment.captureSession != null);
        // the preview's repeating request is set on the camera thread; a user taps once the preview runs
        shadowOf(fragment.backgroundHandler.getLooper()).idle();
        assertEquals("0", fragment.cameraId);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.record_button).getVisibility());

        // the help text plays the help video in the help card, with no crash; closing the card leaves the camera ready
        platform.force("POST", "api/1.0/playlist/prepare", 200, "{\"resource\": " + HELP_PLAYLIST + "}");
        // The handler records any uncaught exception in crash[0], so the wait can stop at a crash
        // and the assertion can report it.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler crashHandler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        tapShown(() -> clickable(find(recorder.findViewById(R.id.help_container), "How does recording work?")), () -> texts(recorder.getWindow().getDecorView()));
        // Stops on a crash, or once the player fragment is in place and shows the playlist title.
        waitUntil(() -> crash[0] != null || fragment.getChildFragmentManager().findFragmentById(R.id.help_video_container) instanceof VideoPlayerFragment
                && "How to record a clip".contentEquals(((TextView) recorder.findViewById(R.id.pause_title)).getText()));
        // Restored before asserting, so a failing assertion leaves the thread's handler as it was.
        Thread.currentThread().setUncaughtExceptionHandler(crashHandler);
        assertEquals(null, crash[0]);
        View helpVideo = fragment.getChildFragmentManager().findFragmentById(R.id.help_video_container).getView();
        // Requires the help video to be laid out with a real size, not merely attached.
        assertEquals(true, helpVideo.isShown() && helpVideo.getWidth() > 0 && helpVideo.getHeight() > 0);
        tap(recorder, R.id.close);
        waitUntil(() -> recorder.findViewById(R.id.record_button).isShown());

        tap(recorder, R.id.record_button);
        assertEquals(true, fragment.isRecording());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.add_button).getVisibility());
        // Writes the 20-second clip the encoder would produce, with frames "frame 0" to "frame
        // 19".
        encode(fragment.outputVideoFile, 20);
        assertEquals("0", shown(recorder, R.id.home_team_score));
        // The clock may have moved past 10:00, so only "10:0" is kept and a "0" appended. For
        // example, "10:03" becomes "10:00".
        assertEquals("10:00", shown(recorder, R.id.match_time).substring(0, 4) + "0");

        // the paused choreographer draws the shown button once the clock moves on
        waitUntil(() -> true);
        tap(recorder, R.id.add_button);
        RecyclerView options = recorder.findViewById(R.id.list);
        // The option list fills asynchronously.
        waitUntil(() -> options.getChildCount() > 0);
        assertEquals("Goal", ((TextView) options.getChildAt(0).findViewById(R.id.text)).getText().toString());
        tap(options.getChildAt(0));
        // Tagging stops the recording and opens the trim step in a player.
        waitUntil(() -> fragment.videoPlayerFragment != null && fragment.getChildFragmentManager().findFragmentById(R.id.edit_tool) instanceof TrimFragment);
        assertEquals(false, fragment.isRecording());
        assertEquals("1", shown(recorder, R.id.home_team_score));
        assertEquals("0", shown(recorder, R.id.away_team_score));
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.done).getVisibility());
        // Five seconds before the event are kept.
        assertEquals(5.0, fragment.currentAnnotationData.preEventDurationSeconds, 0.01);

        tap(recorder, R.id.done);
        waitUntil(() -> !platform.requests("POST", "api/1.0/videos/v-1/stream").isEmpty());
        StandInServer.Recorded upload = platform.requests("POST", "api/1.0/videos/v-1/stream").get(0);
        assertEquals("n-1", upload.query.get("nonce"));
        // The upload must be an MP4 ("ftyp") of the trimmed clip, with "frame 16" kept and "frame
        // 3" cut away.
        assertEquals(true, upload.body.contains("ftyp") && upload.body.contains("frame 16") && !upload.body.contains("frame 3"));
        // The create request's JSON starts with the trimmed length. Its first 15 characters are
        // exactly {"duration":5.0.
        assertEquals("{\"duration\":5.0", platform.requests("POST", "api/1.0/videos").get(0).body.substring(0, 15));
        // After submitting, the recorder returns to recording.
        waitUntil(() -> fragment.isRecording());
    }

    /**
     * Without camera and microphone permissions the recorder shows its help card; its close button
     * asks for them, and a refusal offers the settings screen or, cancelled, closes the recorder.
     */
    @Test
    public void refusedPermissionsCloseTheRecorder() {
        RecordActivity recorder = startRecorder();
        RecordFragment<?> fragment = (RecordFragment<?>) recorder.getSupportFragmentManager().findFragmentById(R.id.container);
        showPreview(fragment.textureView);
        // A condition that holds at once lets the clock move on before the checks.
        waitUntil(() -> true);
        // Permissions were never granted, so no camera is opened and the help card takes the
        // record button's place.
        assertEquals(null, fragment.cameraDevice);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.help_card).getVisibility());
        assertEquals(View.GONE, recorder.findViewById(R.id.record_button).getVisibility());

        tap(recorder, R.id.close);
        ShadowActivity.PermissionsRequest asked = shadowOf(recorder).getLastRequestedPermission();
        // List equality is order-sensitive, so the request must list REQUIRED_PERMISSIONS in the
        // same order.
        assertEquals(List.of(RecordFragment.REQUIRED_PERMISSIONS), List.of(asked.requestedPermissions));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Every permission is refused, and the result goes straight to the activity, as the system
        // would deliver it.
        recorder.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(true, texts(refusal.getWindow().getDecorView()).contains("Permissions needed"));
        // The negative button cancels, which must finish the recorder.
        tap(((AlertDialog) refusal).getButton(DialogInterface.BUTTON_NEGATIVE));
        waitUntil(recorder::isFinishing);
    }

    /** The platform refuses to prepare the help playlist: the help card still shows the help video with its title, as given. */
    @Test
    public void refusedHelpPlaylistStillShowsTheHelpVideo() {
        // Prepare fails with 500; the help card must still show the title given in HELP_PLAYLIST.
        platform.force("POST", "api/1.0/playlist/prepare", 500, "{}");
        grantRecorderPermissions();
        RecordActivity recorder = startRecorder();
        RecordFragment<?> fragment = (RecordFragment<?>) recorder.getSupportFragmentManager().findFragmentById(R.id.container);
        showPreview(fragment.textureView);
        waitUntil(() -> fragment.captureSession != null);
        tapShown(() -> clickable(find(recorder.findViewById(R.id.help_container), "How does recording work?")), () -> texts(recorder.getWindow().getDecorView()));
        // Waits for the refused request first, so the title check follows the failure.
        waitUntil(() -> !platform.requests("POST", "api/1.0/playlist/prepare").isEmpty());
        waitUntil(() -> "How to record a clip".contentEquals(((TextView) recorder.findViewById(R.id.pause_title)).getText()),
                () -> texts(recorder.getWindow().getDecorView()));
    }

    /** A first start without permissions and with no help video: the help card's close button asks for them and, granted, shows the record button. */
    @Test
    public void grantedPermissionsShowTheRecordButton() {
        RecordActivity recorder = startRecorder(new NoHelpVideoRecorderContext());
        RecordFragment<?> fragment = (RecordFragment<?>) recorder.getSupportFragmentManager().findFragmentById(R.id.container);
        showPreview(fragment.textureView);
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.help_card).getVisibility());

        tap(recorder, R.id.close);
        ShadowActivity.PermissionsRequest asked = shadowOf(recorder).getLastRequestedPermission();
        // Granted on the application before the result arrives, so the recorder's own permission
        // check agrees with the result.
        grantRecorderPermissions();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        recorder.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        waitUntil(() -> true);
        assertEquals(View.GONE, recorder.findViewById(R.id.help_card).getVisibility());
        assertEquals(true, recorder.findViewById(R.id.record_button).isShown());
    }

    private static void grantRecorderPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RecordFragment.REQUIRED_PERMISSIONS);
    }

    /** The SDK user's start of the recorder, its match's scoreboard handed in with the context. */
    private static RecordActivity startRecorder() {
        return startRecorder(new ClubRecorderContext());
    }

    private static RecordActivity startRecorder(ClubRecorderContext caller) {
        // Score 0-0 in the first half; these values are what the test later reads back as "0" and
        // "10:00".
        caller.scoreboard.currentScoreboard.home = new Scoreboard.Team("Rietvogels", null, 0);
        caller.scoreboard.currentScoreboard.away = new Scoreboard.Team("Kolibries", null, 0);
        caller.scoreboard.currentScoreboard.period = new Scoreboard.Period("1", "First half", 2700.0, 1);
        caller.scoreboard.updatePeriodTimeSeconds(10, 0);
        // The context reaches the activity as an intent extra under RECORDER_CONTEXT.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra(RecordFragment.RECORDER_CONTEXT, caller);
        // setup() runs create, start, post-create and resume, then makes the activity visible.
        return Robolectric.buildActivity(RecordActivity.class, start).setup().get();
    }

    private static String shown(RecordActivity recorder, int id) {
        // Looks only inside preview_overlays, which holds the score and clock checked by the
        // tests.
        return ((TextView) recorder.findViewById(R.id.preview_overlays).findViewById(id)).getText().toString();
    }

    /**
     * What the encoder does while the camera records: it writes the clip, an MP4 of the given
     * length in seconds (one sample a second), whose length the media store then reports.
     */
    private static void encode(File clip, int seconds) throws IOException {
        TextTrackImpl frames = new TextTrackImpl();
        for (int second = 0; second < seconds; second++) {
            // One line per second; for example, second 3 is "frame 3" from 3000 to 4000 ms.
            frames.getSubs().add(new TextTrackImpl.Line(second * 1000L, second * 1000L + 1000, "frame " + second));
        }
        Movie movie = new Movie();
        movie.addTrack(frames);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // DefaultMp4Builder writes a real MP4 container, so the uploaded body contains "ftyp".
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        // Every file descriptor the retriever opens maps to this clip's path, so the metadata
        // below is found.
        DataSource.setFileDescriptorTransform((fd, offset) -> clip.getAbsolutePath());
        // Duration in milliseconds: 20 seconds gives "20000".
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
    }

    /** What the display does for a shown TextureView: hands it a surface and tells its listener. */
    private static void showPreview(TextureView view) {
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        // The listener is called directly with the view's current size, as the display would do on
        // showing the view.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
    }
}
