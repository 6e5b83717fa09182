/*
 * Retrofit definition that fetches an image by bucket and hash, which fill the URL path, with
 * optional operation, width and height query parameters; Retrofit leaves out any query parameter
 * passed as null.
 */
package com.priverix.sportlinked.image.service;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BinaryStoreService {

    @GET("{bucket}/{hash}")
    Single<Bitmap> getImage(@Path(value = "bucket") @NonNull String bucket,
                            @Path(value = "hash") @NonNull String hash,
                            @Query(value = "img.op") @Nullable String operation,
                            @Query(value = "img.width") @Nullable Integer width,
                            @Query(value = "img.height") @Nullable Integer height);
}
