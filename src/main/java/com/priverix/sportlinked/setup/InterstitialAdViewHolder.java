/*
 * Shows an ad in a container and reports through one Single when the interstitial ends. fillWith
 * races a close-button signal against the ad load; whichever comes first decides the result. The
 * container is then hidden, on success or on error.
 */
package com.priverix.sportlinked.setup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.model.Ad;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class InterstitialAdViewHolder {

    public ViewGroup container;

    public InterstitialAdViewHolder(ViewGroup container) {
        this.container = container;
    }

    public Single<Boolean> fillWith(Ad ad) {
        AdViewHolder adViewHolder = AdViewHolder.create((ViewGroup) container.findViewById(R.id.ad));
        ((LinearLayout.LayoutParams) adViewHolder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);

        // Emits true when the close button is tapped; the listener is set only once the Single is
        // subscribed.
        Single<Boolean> closeSignal = Single.create(this::registerCloseListener);
        // Fails if the ad does not load within 10 seconds. After loading, the emitted value sets
        // visibility, and the result is held back 60 seconds while errors pass through at once.
        Single<Boolean> contentSignal = adViewHolder
                .fill(ad)
                .timeout(10, TimeUnit.SECONDS)
                .doOnSuccess(this::setAdVisible)
                .delay(60, TimeUnit.SECONDS, false);

        // merge yields a stream, so take(1) keeps the first signal and single(false) turns it back
        // into a Single. Subscribing on the main thread lets registerCloseListener touch the
        // views.
        return  Single.merge(contentSignal, closeSignal)
                .take(1)
                .single(false)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::hideAdOnSuccess)
                .doOnError(this::hideAdOnError);
    }

    public final void registerCloseListener(SingleEmitter<Boolean> singleEmitter) {
        container.findViewById(R.id.close).setOnClickListener(view -> onCloseClicked(singleEmitter, view));
    }

    public final void onCloseClicked(SingleEmitter<Boolean> singleEmitter, View v) {
        setAdVisible(false);
        singleEmitter.onSuccess(true);
    }

    public final void hideAdOnSuccess(Boolean aBoolean) {
        setAdVisible(false);
    }

    public final void hideAdOnError(Throwable throwable) {
        setAdVisible(false);
    }

    public final void setAdVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
