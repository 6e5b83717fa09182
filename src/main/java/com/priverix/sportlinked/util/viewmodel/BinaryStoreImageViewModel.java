/*
 * Image model for pictures described by an Image object, adding a requested size and a scale type
 * on top of ImageViewModel. Each default method defers to a shared helper class, so getImage is
 * the only method an implementer must write.
 */
package com.priverix.sportlinked.util.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;

import io.reactivex.Observable;

import unnamed.BinaryStoreImageDefaults;

public interface BinaryStoreImageViewModel extends ImageViewModel {
    String EMPTY_TAG = "empty_tag";

    /**
     * A mutable width and height pair with no validation.
     */
    class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    enum ScaleType {
        FIT_CENTER,
        CENTER_CROP;

        /**
         * Maps each scale type to its string value. The final null is reached only if a constant
         * is added without a matching case.
         */
        public String getValue() {
            switch (this) {
                case FIT_CENTER:
                    return "resize";
                case CENTER_CROP:
                    return "smartcrop";
            }

            return null;
        }
    }

    /**
     * Marked non-null, so callers may use the result without checking it.
     */
    @NonNull
    default ScaleType getScaleType() {
        return BinaryStoreImageDefaults.getScaleType(this);
    }

    @Nullable
    default Integer getWidth() {
        return BinaryStoreImageDefaults.getWidth(this);
    }

    @Nullable
    default Integer getHeight() {
        return BinaryStoreImageDefaults.getHeight(this);
    }

    @Override
    default Object getTag() {
        return BinaryStoreImageDefaults.getTag(this);
    }

    Image getImage();

    @Override
    default Observable<Bitmap> getImageTask(Context context, boolean scrolling) {
        return BinaryStoreImageDefaults.getImageTask(this, context, scrolling);
    }
}
