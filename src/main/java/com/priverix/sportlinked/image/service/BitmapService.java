/*
 * Retrofit definition that downloads an image from a full URL and emits it once as a Bitmap
 * through a Single.
 */
package com.priverix.sportlinked.image.service;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BitmapService {
    @GET
    Single<Bitmap> getImage(@Url @NonNull String url);
}
