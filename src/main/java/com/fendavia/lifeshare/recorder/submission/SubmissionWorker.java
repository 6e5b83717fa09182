/*
 * Base class for plugin steps that addToQueue appends after server-side processing: the final
 * createWork loads the submission from the path in the input data, posts a fixed 95 percent
 * progress, and hands the submission to the subclass's createWork, which may receive null if the
 * file is missing or unreadable.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import java.io.File;

public abstract class SubmissionWorker extends RxWorker {

    public SubmissionWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public final Single<Result> createWork() {
        String path = getInputData().getString(SubmissionManager.SUBMISSION_FILE);
        Submission submission = SubmissionManager.loadFromDisk(new File(path));

        // The value is fixed at 95 and does not use the current and weight keys that the built-in
        // steps use.
        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, 95).build());
        return createWork(submission);
    }

    @NonNull
    public abstract Single<Result> createWork(Submission submission);

}
