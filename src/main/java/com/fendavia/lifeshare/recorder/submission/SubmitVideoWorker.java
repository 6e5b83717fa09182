/*
 * Uploads one recorded video as a background job and reports progress through WorkManager.
 * createWork reads the submission file path and progress figures from the input data, loads the
 * submission from disk, and sends its MP4 through the video service. On success it returns the
 * input data with "current" advanced by this step's percentage, so a following job can continue
 * the running total. Any upload error becomes a failure result rather than an exception.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.core.services.VideoService;

import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitVideoWorker extends RxWorker {
    public SubmitVideoWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    public final void reportProgress(double current, double total) {
        // Stores the sum of the two arguments, truncated to an int; createWork passes current and
        // the step percent, so 20 and 30 give 50.
        Data progressData = new Data.Builder().putInt("PROGRESS_KEY", (int)(current + total * 1.0)).build();
        setProgressAsync(progressData);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double total = getInputData().getDouble("total", 0);
        double submitVideo = getInputData().getDouble("submitVideo", 0);
        // This step's share of the whole job: submitVideo 30 of total 100 gives 30. With total 0
        // the double division yields infinity or NaN rather than throwing.
        double percent = 100 * (submitVideo / total);

        // first, send progress report that we're about to start uploading the video
        System.out.println("submitting video... " + current + "->" + percent);
        Data progressData = new Data.Builder().putInt("PROGRESS_KEY", (int)current).build();
        setProgressAsync(progressData);

        Single<Result> videoUpload;

        // then, upload the video data
        String submissionPath = getInputData().getString("SUBMISSION_FILE");
        Submission submission = SubmissionManager.loadFromDisk(new File(submissionPath));

        RequestBody reqFile = RequestBody.create(MediaType.parse("video/mp4"), submission.mp4File);

        VideoService videoService = LifeshareSDK.service(VideoService.class);
        videoUpload = videoService.uploadVideoData("video/mp4", submission.video.id, submission.video.uploadNonce, submission.mp4File.getName(), reqFile)
                .doOnComplete(() -> reportProgress(current, percent))
                .toSingleDefault(Result.success(
                        new Data.Builder().putAll(getInputData()).putDouble("current", current + percent).build()
                )).onErrorReturnItem(Result.failure());
        return videoUpload;
    }
}
