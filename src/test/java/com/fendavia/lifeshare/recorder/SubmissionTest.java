package com.fendavia.lifeshare.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;

import com.fendavia.lifeshare.Environment;
import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.recorder.submission.Submission;
import com.fendavia.lifeshare.recorder.submission.SubmissionManager;
import com.fendavia.lifeshare.recorder.submission.SubmissionManagerActivity;
import com.priverix.sportlinked.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.LiveData;
import stubs.LifeshareStandIn;
import stubs.StandInServer;

/**
 * Job 98, the submission of a recorded clip: the recorder hands its clip to SubmissionManager, whose
 * WorkManager chain creates the video at the video platform, uploads the clip, waits for the
 * platform to finalize it and removes the local file. The camera is a device, so the clip is a file
 * the test gives; the video platform is its stand-in.
 */
public class SubmissionTest extends AppTest {
    private StandInServer platform;

    @Before
    public void videoPlatform() throws IOException {
        platform = startVideoPlatform();
    }

    @After
    public void stopVideoPlatform() {
        platform.stop();
    }

    /**
     * WorkManager started as on a device, the video platform its stand-in. Robolectric starts no
     * content providers and leaves the app's process unnamed; a device starts this provider in the
     * app's default process, named after the package, with no start-up or WorkManager of an earlier
     * test left.
     */
    static StandInServer startVideoPlatform() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The process is named in both the application info and Robolectric's shadow, so start-up
        // code sees the package's default process.
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        try {
            // A renamed field makes getDeclaredField throw, so setup fails loudly rather than
            // leaving an earlier test's instance in place.
            for (java.lang.reflect.Field field : new java.lang.reflect.Field[] {androidx.startup.AppInitializer.class.getDeclaredField("sInstance"),
                    androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                    androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDelegatedInstance")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The static instances must be cleared before the provider runs, or it would keep the
        // previous WorkManager instead of starting a new one.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.priverix.sportlinked.knbsb.androidx-startup");
        StandInServer platform = LifeshareStandIn.start(0);
        LifeshareSDK.environment = new Environment(Environment.DTAP.production) {
            @Override
            public URL apiURL() {
                try {
                    return new URL(platform.url() + "/");
                } catch (MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        return platform;
    }

    /** Also a refused upload: that submission fails before the platform is asked about it, and its clip stays. */
    @Test
    public void clipIsCreatedUploadedFinalizedAndRemoved() throws IOException {
        // The create call answers with id v-1 and nonce n-1; the upload and status steps below are
        // addressed by these values.
        platform.force("POST", "api/1.0/videos", 200, "{\"resource\": {\"id\": \"v-1\", \"upload_nonce\": \"n-1\", \"upload_state\": \"created\"}}");
        // The status document already reads finalized, so the wait-for-finalize step ends on its
        // first look.
        platform.putDocument("api/1.0/videos/v-1", Map.of(), null, "{\"resource\": {\"id\": \"v-1\", \"upload_state\": \"finalized\"}}");
        File clip = clip("clip-1.mp4");
        LiveData<List<WorkInfo>> work = submit(clip);
        // The chain counts as done only when every one of its work items has succeeded.
        waitUntil(() -> work.getValue().stream().allMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED), () -> String.valueOf(work.getValue()));

        // Only the first 15 characters of the create body are compared, so the rest of the body
        // can change without failing here.
        assertEquals("{\"duration\":7.0", platform.requests("POST", "api/1.0/videos").get(0).body.substring(0, 15));
        StandInServer.Recorded upload = platform.requests("POST", "api/1.0/videos/v-1/stream").get(0);
        // The nonce returned by the create call must come back as the upload's query parameter.
        assertEquals("n-1", upload.query.get("nonce"));
        // This is the text clip() writes, so the upload sends the file's content unchanged.
        assertEquals("clip frames", upload.body);
        // The local file is removed only after the whole chain succeeds; the refused case below
        // keeps it.
        assertEquals(false, clip.exists());

        // This create answer has no upload_state field.
        platform.force("POST", "api/1.0/videos", 200, "{\"resource\": {\"id\": \"v-2\", \"upload_nonce\": \"n-2\"}}");
        // A 500 on the stream call makes the upload step fail.
        platform.force("POST", "api/1.0/videos/v-2/stream", 500, "{}");
        File refused = clip("clip-2.mp4");
        LiveData<List<WorkInfo>> failing = submit(refused);
        // The test waits for any failed item rather than all of them, because WorkManager marks
        // the steps after a failed one as failed without running them.
        waitUntil(() -> failing.getValue().stream().anyMatch(info -> info.getState() == WorkInfo.State.FAILED), () -> String.valueOf(failing.getValue()));
        // No status request was made, so the chain stopped at the failed upload.
        assertEquals(0, platform.requests("GET", "api/1.0/videos/v-2").size());
        assertEquals(true, refused.exists());
    }

    /** The SDK user's submissions screen lists the finished submission; its toolbar's clean-up item clears it. */
    @Test
    public void cleanUpClearsFinishedSubmissions() throws IOException {
        platform.force("POST", "api/1.0/videos", 200, "{\"resource\": {\"id\": \"v-1\", \"upload_nonce\": \"n-1\", \"upload_state\": \"created\"}}");
        platform.putDocument("api/1.0/videos/v-1", Map.of(), null, "{\"resource\": {\"id\": \"v-1\", \"upload_state\": \"finalized\"}}");
        LiveData<List<WorkInfo>> work = submit(clip("clip-1.mp4"));
        waitUntil(() -> work.getValue().stream().allMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED), () -> String.valueOf(work.getValue()));

        SubmissionManagerActivity screen = Robolectric.buildActivity(SubmissionManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        // The list holds exactly one row, for the submission that finished above.
        waitUntil(() -> list.getChildCount() == 1);
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        MenuItem cleanUp = null;
        for (int i = 0; i < menu.size(); i++) {
            // The clean-up item is matched by its title, the refresh__refreshing string; if
            // several items match, the last one is kept.
            if (screen.getString(R.string.refresh__refreshing).contentEquals(menu.getItem(i).getTitle())) {
                cleanUp = menu.getItem(i);
            }
        }
        assertNotNull("no clean-up item in the toolbar", cleanUp);
        ((MenuBuilder) menu).performItemAction(cleanUp, 0);
        waitUntil(() -> list.getChildCount() == 0);
    }

    private static File clip(String name) throws IOException {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.writeString(clip.toPath(), "clip frames");
        return clip;
    }

    private static LiveData<List<WorkInfo>> submit(File clip) {
        LiveData<List<WorkInfo>> work = SubmissionManager.addToQueue(RuntimeEnvironment.getApplication(), new Submission(new AnnotationData(), clip));
        // WorkManager's LiveData only computes values while something observes it, so without this
        // empty observer getValue() would stay null.
        work.observeForever(infos -> { });
        // After this wait, callers can stream getValue() without a null check.
        waitUntil(() -> work.getValue() != null);
        return work;
    }
}
