/*
 * Begins the submission chain by registering a video with the server. It loads the stored
 * submission, builds a video from its recording time and clip length, and sends it through the
 * SDK's video service. On success it writes the returned video back into the submission file, so
 * later steps that reload the file can use the server's video id. It reports progress at 50, 80
 * and 100 percent of its share.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.fendavia.lifeshare.LifeshareSDK;
import com.fendavia.lifeshare.core.model.Video;
import com.fendavia.lifeshare.core.model.helpers.Resource;
import com.fendavia.lifeshare.core.services.VideoService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;

public class CreateVideoWorker extends RxWorker {

    public CreateVideoWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double weight = getInputData().getDouble("createVideo", 0);
        double total = getInputData().getDouble("total", 0);
        // As the first step, current is 0 and the share is 3 / 63 * 100 ≈ 4.76, so the posted
        // values are 2, 3 and 4.
        double engineWeight = weight / total * 100;

        System.out.println("creating video... " + current + "->" + engineWeight);

        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + .5 * engineWeight)).build());
        String path = getInputData().getString(SubmissionManager.SUBMISSION_FILE);
        // This request is the only one given input data directly by addToQueue, so the path and
        // weights come from there.
        Submission submission = SubmissionManager.loadFromDisk(new File(path));

        Video vid = new Video();
        // The duration is the sum of the pre-event and post-event seconds, for example 10 + 5
        // gives 15.
        vid.duration = submission.annotationData.preEventDurationSeconds + submission.annotationData.postEventDurationSeconds;
        vid.recordingTimestamp = submission.recordingTimestamp;
        // Any error from the service call or the mapping ends in Result.failure(), which
        // WorkManager does not retry; the requests chained after this one then also fail instead
        // of running.
        return LifeshareSDK.service(VideoService.class).createVideo(vid)
                .flatMap((Function<Resource<Video>, SingleSource<Result>>) videoResource ->
                    {
                        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + .8 * engineWeight)).build());
                        // The file is saved again because the server-side processing step reloads
                        // it and reads video.id; saveToDisk derives the same file name from the
                        // mp4, so the existing file is overwritten.
                        submission.video = videoResource.resource;
                        SubmissionManager.saveToDisk(getApplicationContext(), submission);
                        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 1. * engineWeight)).build());
                        // Advances current to about 4.76 and forwards all input keys to the next
                        // request.
                        return Single.just(Result.success(new Data.Builder().putAll(getInputData()).putDouble("current", current + engineWeight).build()));
                    }
                )
                .onErrorReturnItem(Result.failure());
    }

}
