/*
 * Retrofit interface that fetches a picture by id, either as stored or at a given size, with an
 * Accept header limited to PNG, JPEG and GIF.
 */
package com.fendavia.lifeshare.core.services;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * Lifeshare Images operations.
 */
public interface ImageService extends LifeshareService {

    @GET("api/1.0/pictures/{id}")
    @Headers("Accept: image/png,image/jpeg,image/gif")
    @NonNull Single<Bitmap> image(@Path("id") @NonNull String id);

    /**
     * Width 200 and height 100 fill the path as pictures/{id}/200x100.
     */
    @GET("api/1.0/pictures/{id}/{width}x{height}")
    @Headers("Accept: image/png,image/jpeg,image/gif")
    @NonNull Single<Bitmap> image(@Path("id") @NonNull String id, @Path("width") int width, @Path("height") int height);

}
