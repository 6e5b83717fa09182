/*
 * One observer for Single, Observable, Completable and Maybe sources. It hands each subscription
 * to DisposableManager. On success it sends a local broadcast named after the result's class, then
 * calls onBeforeCallback and onDone. On error it calls onBeforeCallback and prints the stack trace
 * unless onOtherError returns false, and it ignores onNext items.
 */
package com.fendavia.lifeshare.utils.reactive;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<DataModel> implements SingleObserver<DataModel>, Observer<DataModel>, CompletableObserver, MaybeObserver<DataModel> {

    public abstract void onDone(DataModel data);

    public abstract Context getContextForObserver();

    /**
     * Completion carries no data, so onDone is not called here.
     */
    public void onComplete() {
        onBeforeCallback();
    }

    public final void onError(Throwable e) {
        onBeforeCallback();
        if(onOtherError(e)) {
            e.printStackTrace();
        }
    }

    /*
    Returns false if standard error handling (printing the stack trace) should be cancelled.
     */
    public boolean onOtherError(Throwable th) { return true; }

    public void onBeforeCallback() { }

    public final void onSubscribe(Disposable d) {
        DisposableManager.add(d);
    }

    public final void onSuccess(DataModel data) {
        Context context = getContextForObserver();
        // The action is the result class's full name, so receivers listen by data type; data must
        // not be null here.
        Intent intent = new Intent(data.getClass().getName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        onBeforeCallback();
        onDone(data);
    }

    @Override
    public void onNext(DataModel dataModel) {
    }
}
