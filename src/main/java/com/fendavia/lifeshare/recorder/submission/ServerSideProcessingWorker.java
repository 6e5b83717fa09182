/*
 * Waits for the server to finish processing the uploaded video. It loads the submission, fetches
 * the video by the id stored earlier, and succeeds only once the upload state is "finalized".
 * Until then each check sleeps, throws and is resubscribed by retry. Progress climbs by one
 * thirtieth of the step's share per check. If the retries run out, it asks WorkManager to retry
 * the whole step later with the request's exponential backoff.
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

public class ServerSideProcessingWorker extends RxWorker {

    /**
     * With retry(NR_RETRIES), the chain is subscribed up to 31 times in total, the first try plus
     * 30 retries, before the error becomes Result.retry().
     */
    public final static int NR_RETRIES = 30;
    /**
     * Counts checks made by this worker instance across resubscriptions; a rescheduled run gets a
     * new instance, so the count starts again from 0.
     */
    public int attempts = 0;

    public ServerSideProcessingWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double weight = getInputData().getDouble("serverSideProcessing", 0);
        double total = getInputData().getDouble("total", 0);
        double engineWeight = weight / total * 100;

        System.out.println("server side processing... " + current + "->" + engineWeight );

        // Entering at current ≈ 50.79, after create, annotations, vendor data, stories and submit,
        // this posts 50.
        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 0)).build());

        String path = getInputData().getString(SubmissionManager.SUBMISSION_FILE);
        Submission submission = SubmissionManager.loadFromDisk(new File(path));

        // The id comes from the video saved into the submission file by the create-video step;
        // this step therefore has to run after that one.
        return LifeshareSDK.service(VideoService.class).video(submission.video.id)
                .flatMap((Function<Resource<Video>, SingleSource<Result>>) videoResource ->
                {
                    Video video = videoResource.resource;
                    attempts++;
                    // Each check adds engineWeight / 30: with a share of about 47.62, the first
                    // check posts 52 (50.79 + 1.59), and the thirtieth reaches about 98.
                    setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + attempts * engineWeight / NR_RETRIES)).build());
                    // Throwing here makes the retry below poll the server again.
                    if (!video.uploadState.equals("finalized")) {
                        System.out.println("server side processing... fail, sleep for 7000 ms. " + attempts + " (" + video.uploadState + ")");
                        // The sleep blocks the thread running the lambda, so successive checks are
                        // at least seven seconds apart; the worst case is about 31 checks, which
                        // is more than three and a half minutes per run.
                        Thread.sleep(7000);
                        throw new Exception("not yet available at server");
                    }
                    setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 1. * engineWeight)).build());
                    // Advances current to about 98.41 for the plugin and cleanup steps that
                    // follow.
                    return Single.just(Result.success(new Data.Builder().putAll(getInputData()).putDouble("current", current + engineWeight).build()));
                })
                .retry(NR_RETRIES)
                .onErrorReturnItem(Result.retry());
    }

}
