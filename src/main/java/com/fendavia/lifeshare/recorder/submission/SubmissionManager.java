/*
 * Queues and tracks video submissions as WorkManager chains. addToQueue serializes the submission
 * to an internal file and records a tag in shared preferences. It then enqueues create video,
 * annotation, vendor data, stories, submit and server-side processing requests, followed by any
 * plugin workers and finally cleanup. Every request carries the same tag, and each step hands its
 * output data to the next. Progress percentages are shared through the weights map placed in the
 * first request's input. getAll and cleanUp turn the stored tags into live work-info lists for
 * display, and cleanUp drops tags whose work has stopped.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class SubmissionManager {

    /**
     * The data key that holds the absolute path of the serialized submission file, read by every
     * step that loads the submission.
     */
    public final static String SUBMISSION_FILE = "SUBMISSION_FILE";
    /**
     * The progress data key under which every step posts an int percentage of the whole chain.
     */
    public final static String PROGRESS_KEY = "PROGRESS_KEY";

    /**
     * Calls get() on each tag's lookup, so this blocks the calling thread until WorkManager
     * answers.
     */
    public static List<LiveData<List<WorkInfo>>> cleanUp(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.fendavia.lifeshare.prefs", Context.MODE_PRIVATE);
        // The set returned by SharedPreferences must not be modified, so a mutable copy is made.
        Set<String> tags = new HashSet<>(sharedPref.getStringSet("tags", new HashSet<>()));
        // Iterates over a second copy so tags can be removed from the first without a
        // ConcurrentModificationException.
        for (String tag : new HashSet<>(tags)) {
            boolean anyRunning = false;
            // Reads the current work infos for the tag; a tag whose lookup fails is kept.
            List<WorkInfo> workInfos;
            try {
                workInfos = WorkManager.getInstance(context).getWorkInfosByTag(tag).get();
            } catch (ExecutionException | InterruptedException e) {
                continue;
            }
            for (WorkInfo workInfo : workInfos) {
                // ENQUEUED covers steps waiting for a backoff retry; blocked or finished steps do
                // not keep a tag. A tag with no work infos at all, for example after pruning, is
                // removed too.
                if (workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED) {
                    anyRunning = true;
                }
            }
            if (!anyRunning) {
                tags.remove(tag);
            }
        }
        // Uses commit so the trimmed set is written before getAll reads it below.
        sharedPref.edit().putStringSet("tags", tags).commit();
        // Removes finished work records from WorkManager's own store after the tag list has been
        // trimmed.
        WorkManager.getInstance(context).pruneWork();
        return getAll(context);
    }

    /**
     * Returns one live work-info list per stored tag, so each submission appears as the list of
     * its chain's steps; the order follows the set's iteration.
     */
    public static List<LiveData<List<WorkInfo>>> getAll(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.fendavia.lifeshare.prefs", Context.MODE_PRIVATE);
        Set<String> tags = sharedPref.getStringSet("tags", new HashSet<>());
        List<LiveData<List<WorkInfo>>> res = new ArrayList<>();
        for (String tag : tags) {
            res.add(WorkManager.getInstance(context).getWorkInfosByTagLiveData(tag));
        }
        return res;
    }

    /**
     * Prefers a hidden folder under the public Movies directory and falls back to app-internal
     * storage only when creating it fails.
     */
    public static File getStorageDirectory(Context context) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), ".VidicrowdSubmission");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Vidicrowd video storage", "failed to create directory");
                mediaStorageDir = new File(context.getFilesDir(), ".VidicrowdSubmission");
            }
        }
        return mediaStorageDir;
    }

    /**
     * Submission files always go to internal storage; a failed mkdirs is only logged, and later
     * writes to the directory then fail in saveToDisk.
     */
    private static File getSubmissionDirectory(Context context) {
        File submissionDir = new File(context.getFilesDir(), ".VidicrowdSubmission");
        if (!submissionDir.exists() && !submissionDir.mkdirs()) {
            Log.d("Vidicrowd video storage", "failed to create directory");
        }
        return submissionDir;
    }

    /**
     * The tag is a millisecond timestamp, unique per submission only as long as no two are queued
     * in the same millisecond.
     */
    public static LiveData<List<WorkInfo>> addToQueue(Context context, Submission submission, Class<? extends SubmissionWorker>... submissionPluginWorkers) {
        String submissionFilePath = saveToDisk(context, submission);

        // Only the first request receives this data; later steps get theirs from the preceding
        // step's forwarded output.
        Data data = new Data.Builder().putString(SUBMISSION_FILE, submissionFilePath).putAll(buildProgressWeights()).build();

        String tag = String.valueOf(System.currentTimeMillis());

        SharedPreferences sharedPref = context.getSharedPreferences("com.fendavia.lifeshare.prefs", Context.MODE_PRIVATE);
        Set<String> tags = new HashSet<>(sharedPref.getStringSet("tags", new HashSet<>()));
        // A copy of the set is modified before being stored back with apply.
        tags.add(tag);
        // Uses apply, so the tag is written in the background while the work is being enqueued.
        sharedPref.edit().putStringSet("tags", tags).apply();

        // The built-in steps run in this fixed order because each later step depends on state
        // saved earlier, for example the video id used by server-side processing.
        WorkContinuation workContinuation = WorkManager.getInstance(context).beginWith(createCreateVideoRequest(data, tag))
                .then(createAddAnnotationRequest(tag))
                .then(createAddVendorDataRequest(tag))
                .then(createAddToStoriesRequest(tag))
                .then(createSubmitVideoRequest(tag))
                .then(createServerSideProcessingRequest(tag));
        // Plugin workers run after server-side processing and before cleanup, in the order given.
        if (submissionPluginWorkers != null) {
            for (Class plugin : submissionPluginWorkers) {
                workContinuation = workContinuation.then(createWorkerRequest(plugin, tag));
            }
        }
        // Nothing is enqueued until this call, so the whole chain is submitted at once, with
        // cleanup always last.
        workContinuation.then(createCleanUpRequest(tag)).enqueue();
        return WorkManager.getInstance(context).getWorkInfosByTagLiveData(tag);
    }

    /**
     * The total is the sum of all step weights, 3 + 3 + 3 + 3 + 20 + 30 + 1 = 63. Each step's
     * share of 100 is its weight / 63 * 100, so submit gets about 31.75 and server-side processing
     * about 47.62.
     */
    public static Map buildProgressWeights() {
        Map<String, Double> weights = new HashMap<>();
        weights.put("createVideo", 3.0);
        weights.put("addAnnotations", 3.0);
        weights.put("addVendorData", 3.0);
        weights.put("addToStories", 3.0);
        weights.put("submitVideo", 20.0);
        weights.put("serverSideProcessing", 30.0);
        weights.put("cleanup", 1.0);
        double total = 0;
        for (String s : weights.keySet()) {
            total += weights.get(s);
        }
        // total and current are added after summing so they are not counted in the total
        // themselves.
        weights.put("total", total);
        weights.put("current", 0.0);
        return weights;
    }

    /**
     * When a worker returns retry, WorkManager waits 10 seconds and lengthens the wait
     * exponentially for each further retry; the same policy is used for every request built below.
     */
    public static OneTimeWorkRequest createCreateVideoRequest(Data data, String tag) {
        return new OneTimeWorkRequest.Builder(CreateVideoWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .setInputData(data)
                .build();
    }

    public static OneTimeWorkRequest createAddAnnotationRequest(String tag) {
        return new OneTimeWorkRequest.Builder(AddAnnotationWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    public static OneTimeWorkRequest createAddVendorDataRequest(String tag) {
        return new OneTimeWorkRequest.Builder(AddVendorDataWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    public static OneTimeWorkRequest createAddToStoriesRequest(String tag) {
        return new OneTimeWorkRequest.Builder(AddToStoriesWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    public static OneTimeWorkRequest createSubmitVideoRequest(String tag) {
        return new OneTimeWorkRequest.Builder(SubmitVideoWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    public static OneTimeWorkRequest createServerSideProcessingRequest(String tag) {
        return new OneTimeWorkRequest.Builder(ServerSideProcessingWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    public static OneTimeWorkRequest createCleanUpRequest(String tag) {
        return new OneTimeWorkRequest.Builder(CleanUpWorker.class)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    public static OneTimeWorkRequest createWorkerRequest(Class worker, String tag) {
        return new OneTimeWorkRequest.Builder(worker)
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .build();
    }

    /**
     * An empty builder puts no network, charging or storage conditions on any step.
     */
    public static Constraints createConstraints() {
        return new Constraints.Builder().build();
    }

    /**
     * Cancels every WorkManager job of the app, not just submissions; stored tags stay until
     * cleanUp removes them.
     */
    public static void cancelAll(Context context) {
        WorkManager.getInstance(context).cancelAllWork();
    }

    public static String saveToDisk(Context context, Submission submission) {
        // The file name comes from the mp4 name, so saving the same submission again, as the
        // create-video step does, replaces the same file.
        File file = new File(getSubmissionDirectory(context).getPath() + File.separator + submission.mp4File.getName() + ".submission");
        if (file.exists()) {
            file.delete();
        }
        ObjectOutputStream out = null;
        try {
            // Any failure while writing is only printed; the path below is returned whether or not
            // the file was written.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(submission);
            out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                /* ignore close exception */
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns null when the file is missing or when opening, reading or casting fails for any
     * reason.
     */
    public static Submission loadFromDisk(File file) {
        if (!file.exists()) return null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return (Submission) in.readObject();
        } catch (Throwable ignored) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                /* ignore close exception */
            }
        }
        return null;
    }

}
