/*
 * Loads a view's data asynchronously and drops any load that no longer matches the view. State
 * lives in two view tags: an identity tag holding the model tag the view currently expects, and a
 * completed flag set when a short-circuiting model has finished filling it. fillWith(model) checks
 * these tags, cancels the previous subscription, subscribes on the io scheduler and observes on
 * the main thread. Each emission reaches the abstract fillWith(data) only while the view still
 * expects that model.
 */
package com.priverix.sportlinked.util.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.util.viewmodel.ShortCircuitViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Provides ViewHolder extensions to prevent fetching items which are no longer needed
 */
public abstract class ShortCircuitViewHolder<X> {
    /**
     * Holds the current load's subscription. It is replaced on each new load, which is why it is
     * not final.
     */
    public CompositeDisposable disposables;
    public final View view;

    public ShortCircuitViewHolder(@NonNull View view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    public static CompositeDisposable getDisposables(ShortCircuitViewHolder holder) {
        return holder.disposables;
    }

    public static View getView(ShortCircuitViewHolder holder) {
        return holder.view;
    }

    public abstract void fillWith(X viewModel);

    public void fillWith(ShortCircuitViewModel<X> model) {
        if (model == null) {
            return;
        }

        // The load is skipped entirely when the view has already completed this same tag. A null
        // tag never matches here, so models without a tag reload every time.
        if (
                model.getTag() != null
                        && model.getTag().equals(view.getTag(R.id.imageview_identity))
                        && Boolean.TRUE.equals(view.getTag(R.id.imageview_completed))
        ) {
            return;
        }
        // The view is marked as expecting this model before subscribing, so late emissions from an
        // older model fail the identity check in onNext.
        view.setTag(R.id.imageview_completed, false);
        view.setTag(R.id.imageview_identity, model.getTag());

        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for the new subscription.
        disposables.dispose();
        disposables = new CompositeDisposable();

        model.getViewModel(view.getContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver<X>() {
                    @Override
                    public Context getContextForObserver() {
                        return view.getContext();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the subscription here lets the next fillWith call cancel
                        // this load.
                        disposables.add(disposable);
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(X data) {
                        // Once the view is completed, later emissions are ignored, so a finished
                        // image is not overwritten.
                        if (Boolean.TRUE.equals(view.getTag(R.id.imageview_completed))) {
                            return;
                        }
                        if (model.getTag() == null || !model.getTag().equals(view.getTag(R.id.imageview_identity))) {
                            // Nope. ViewHolder won't fit.
                            return;
                        }

                        // Fill the ViewHolder with the requested data, but swallow any OutOfMemory errors
                        // at first, to avoid crashes
                        try {
                            fillWith(data);
                        } catch (OutOfMemoryError e) {
                        }
                    }

                    @Override
                    public void onDone(X data) {
                        // If the view is detached, the completed flag stays unset, so the next
                        // fillWith with the same tag loads again.
                        if (!view.isAttachedToWindow()) {
                            return;
                        }

                        // Only set imageview completed if we're sure we filled this ViewHolder.
                        if (model.getTag() != null) {
                            if (model.getTag().equals(view.getTag(R.id.imageview_identity))) {
                                // Only short-circuiting models are marked as completed
                                if (model.shortCircuitEnabled()) {
                                    view.setTag(R.id.imageview_completed, true);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject condition) {
                        return false;
                    }

                    @Override
                    public boolean onOtherError(Throwable it) {
                        return false;
                    }
                }
        );
    }
}
