/*
 * Describes an image of type photo, logo or icon, located either by a URL string or by an
 * ImageProvider that loads a Bitmap stream for a Context.
 */
package com.fendavia.lifeshare.core.model;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.io.Serializable;

public class ImageDescriptor implements Serializable {
    @SerializedName("url")
    @NonNull
    public String url;

    @SerializedName("type")
    @NonNull
    public ImageType type;

    public enum ImageType {
        photo,
        logo,
        icon
    }

    /**
     * Extends Serializable so a descriptor holding a provider can still go through Java
     * serialization.
     */
    public interface ImageProvider extends Serializable {
        Observable<Bitmap> loadBitmap(Context context);
    }

    /**
     * Leaves url null; the provider is the image source.
     */
    public ImageDescriptor(@NonNull ImageType type, ImageProvider imageProvider) {
        this.type = type;
        this.imageProvider = imageProvider;
    }

    public ImageDescriptor(@NonNull ImageType type, @NonNull String url) {
        this.url = url;
        this.type = type;
    }

    public ImageProvider imageProvider;

}
