/*
 * Performs one progress-only step of the submission chain: it reads the running percentage,
 * publishes progress at half and at the end of its weighted share, and hands all input data to the
 * next step with the percentage advanced.
 */
package com.fendavia.lifeshare.recorder.submission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

public class AddVendorDataWorker extends RxWorker {

    public AddVendorDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        double current = getInputData().getDouble("current", 0);
        double weight = getInputData().getDouble("addVendorData", 0);
        double total = getInputData().getDouble("total", 0);
        // Weight 3 out of a total of 63 gives an engine weight of about 4.76 percentage points.
        double engineWeight = weight / total * 100;

        System.out.println("adding vendor data... " + current + "->" + engineWeight);

        // Entering at current 9.52, this posts 11 (9.52 + 2.38, truncated), and the final update
        // posts 14.
        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + .5 * engineWeight)).build());

        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setProgressAsync(new Data.Builder().putInt(SubmissionManager.PROGRESS_KEY, (int) (current + 1. * engineWeight)).build());

        // The following request receives this as its input, so all keys are copied and only
        // current is replaced, here by about 14.29.
        return Single.just(Result.success(new Data.Builder().putAll(getInputData()).putDouble("current", current + engineWeight).build()));
    }

}
