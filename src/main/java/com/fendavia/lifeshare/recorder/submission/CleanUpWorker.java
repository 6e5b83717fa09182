/*
 * Runs as the final step of a submission chain. It loads the stored submission named in its input,
 * deletes both the recorded video file and the serialized submission file, and reports the end of
 * its weighted share. It returns success without output data because nothing runs after it.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import java.io.File;

public class CleanUpWorker extends RxWorker {

    public CleanUpWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double weight = getInputData().getDouble("cleanup", 0);
        double total = getInputData().getDouble("total", 0);
        double engineWeight = weight / total * 100;

        System.out.println("cleaning up... " + current + "->" + engineWeight);

        // The path arrives through the chain's forwarded input data, so every earlier step, plugin
        // steps included, has to pass SUBMISSION_FILE on.
        String path = getInputData().getString(SubmissionManager.SUBMISSION_FILE);
        File submissionFile = new File(path);
        Submission submission = SubmissionManager.loadFromDisk(submissionFile);

        // The video file is read from the submission before the submission file itself is deleted,
        // because that file is the only record of the video's location.
        if (submission.mp4File.exists()){
            submission.mp4File.delete();
        }
        if (submissionFile.exists()){
            submissionFile.delete();
        }

        // This step posts only its end value: with current ≈ 98.41 and a share of about 1.59, that
        // is 100.
        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 1. * engineWeight)).build());

        return Single.just(Result.success());
    }

}
