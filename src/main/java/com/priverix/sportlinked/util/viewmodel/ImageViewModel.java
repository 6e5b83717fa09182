package com.priverix.sportlinked.util.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

/**
 * Bitmap image model; the default image is nullable.
 */
public interface ImageViewModel extends ShortCircuitViewModel<Bitmap> {
    boolean isScrolling();

    @Nullable
    Bitmap getDefaultImage(Context context);

    Observable<Bitmap> getImageTask(Context context, boolean scrolling);

    @Override
    boolean shortCircuitEnabled();

    @Override
    Observable<Bitmap> getViewModel(Context context);
}
