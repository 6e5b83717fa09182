/*
 * Performs one progress-only step of the submission chain: it computes its share of the overall
 * percentage, reports half and then all of that share, and passes the input data on with the
 * running percentage moved forward.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

public class AddToStoriesWorker extends RxWorker {

    public AddToStoriesWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double weight = getInputData().getDouble("addToStories", 0);
        double total = getInputData().getDouble("total", 0);
        // Uses the same formula as the other steps: 3 / 63 * 100 ≈ 4.76 with the default weights.
        double engineWeight = weight / total * 100;

        System.out.println("adding to stories... " + current + "->" + engineWeight);

        // Entering at current 14.29, the halfway value 16.67 is truncated to 16 and the final
        // update gives 19.
        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + .5 * engineWeight)).build());

        try {
            // An interruption is only printed; the step still reports full progress and succeeds.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 1. * engineWeight)).build());

        // Forwards every input key so later steps still find the submission path and weights, with
        // current raised to about 19.05.
        return Single.just(Result.success(new Data.Builder().putAll(getInputData()).putDouble("current", current + engineWeight).build()));
    }

}
