package com.fendavia.lifeshare.utils.reactive;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the SDK's subscriptions so they can all be disposed at once.
 */
public class DisposableManager {

    /**
     * Created lazily and replaced once disposed, because a disposed CompositeDisposable disposes
     * anything added to it at once.
     */
    private static CompositeDisposable compositeDisposable;

    public static synchronized void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    /**
     * Disposes every collected subscription; later adds go to a fresh container.
     */
    public static synchronized void dispose() {
        getCompositeDisposable().dispose();
        compositeDisposable = null;
    }

    private static CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
