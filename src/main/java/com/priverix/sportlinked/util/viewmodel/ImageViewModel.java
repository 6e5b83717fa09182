/*
 * Specialises the short-circuit model for bitmaps, adding a scrolling flag, an optional
 * placeholder image and the task that produces the bitmap. The defaults forward to a shared helper
 * class. Only getImageTask and getTag must be implemented, and isScrolling stays false unless
 * overridden.
 */
package com.priverix.sportlinked.util.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import unnamed.ImageViewModelDefaults;

public interface ImageViewModel extends ShortCircuitViewModel<Bitmap> {
    default boolean isScrolling() {
        return false;
    }

    @Nullable
    default Bitmap getDefaultImage(Context context) {
        return ImageViewModelDefaults.getDefaultImage(this, context);
    }

    Observable<Bitmap> getImageTask(Context context, boolean scrolling);

    @Override
    default boolean shortCircuitEnabled() {
        return ImageViewModelDefaults.shortCircuitEnabled(this);
    }

    @Override
    default Observable<Bitmap> getViewModel(Context context) {
        return ImageViewModelDefaults.getViewModel(this, context);
    }
}
