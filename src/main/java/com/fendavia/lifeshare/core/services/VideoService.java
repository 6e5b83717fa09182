/*
 * Retrofit interface for videos: create, fetch and delete them, read and add annotations, like,
 * unlike and hit, upload raw video data, and attach vendor data. JSON calls emit the server's
 * object inside the Resource wrapper. Completable calls report only success or failure.
 */
package com.fendavia.lifeshare.core.services;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Annotation;
import com.fendavia.lifeshare.core.model.VendorData;
import com.fendavia.lifeshare.core.model.Video;
import com.fendavia.lifeshare.core.model.helpers.Page;
import com.fendavia.lifeshare.core.model.helpers.Resource;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Lifeshare Video operations.
 */
public interface VideoService extends LifeshareService {


    /**
     * The created video, as the server stores it, comes back wrapped; the upload of its data is a
     * separate call.
     */
    @POST("api/1.0/videos")
    Single<Resource<Video>> createVideo(@Body @NonNull Video video);

    @GET("api/1.0/videos/{id}")
    Single<Resource<Video>> video(@Path("id") @NonNull String id);

    @DELETE("api/1.0/videos/{id}")
    Completable deleteVideo(@Path("id") @NonNull String id);

    @GET("api/2.0/videos/{id}/annotations")
    Single<Resource<Page<Annotation>>> annotations(@Path("id") @NonNull String videoId, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * The annotation body carries no non-null marker here, unlike the story version of this call.
     */
    @POST("api/2.0/videos/{id}/annotations")
    Single<Resource<Annotation>> addAnnotation(@Path("id") @NonNull String videoId, @Body Annotation annotation);

    /**
     * like and unlike emit the updated Video, while hitVideo returns nothing.
     */
    @POST("api/1.0/videos/{id}/like")
    Single<Resource<Video>> like(@Path("id") String videoId);

    @POST("api/1.0/videos/{id}/hit")
    Completable hitVideo(@Path("id") String videoId);

    @POST("api/1.0/videos/{id}/unlike")
    Single<Resource<Video>> unlike(@Path("id") String videoId);

    @POST("api/1.0/videos/{id}/stream")
    Completable uploadVideoData(@Header("Content-Type") String contentType, @Path("id") String videoId, @Query("nonce") String nonce, @Query("filename") String filename, @Body RequestBody body);

    /**
     * Vendor data is sent as the JSON body on the 2.0 video route, and no response body is read.
     */
    @POST("api/2.0/videos/{id}/vendor_data")
    Completable setVendorData(@Path("id") @NonNull String videoId, @NonNull @Body VendorData vendorData);

}
