/*
 * Performs one progress-only step of the submission chain: it reads the running percentage and its
 * own weight from the input data, posts a halfway and a full progress value, then forwards every
 * input key with the percentage advanced by its share.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

public class AddAnnotationWorker extends RxWorker {

    public AddAnnotationWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double weight = getInputData().getDouble("addAnnotations", 0);
        double total = getInputData().getDouble("total", 0);
        // Turns the step's raw weight into a share of 100. With the default weights this is 3 / 63
        // * 100 ≈ 4.76.
        double engineWeight = weight / total * 100;

        System.out.println("adding annotations... " + current + "->" + engineWeight);

        // Progress is truncated to an int. Entering at current 4.76, this posts 7 (4.76 + 2.38)
        // and the final update posts 9.
        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + .5 * engineWeight)).build());

        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 1. * engineWeight)).build());

        // WorkManager gives this output to the next request in the chain as its input, so copying
        // all input keeps the submission path and weights flowing; only current changes, here to
        // about 9.52.
        return Single.just(Result.success(new Data.Builder().putAll(getInputData()).putDouble("current", current + engineWeight).build()));
    }

}
