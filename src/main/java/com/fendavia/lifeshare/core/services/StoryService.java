/*
 * Retrofit interface for stories. It creates, updates and deletes them; lists, adds and reorders
 * their video fragments; fetches a view token and a versioned playlist; records hits; reads, adds
 * and updates annotations; and attaches vendor data. Create and update send the whole Story as
 * JSON and emit the server's copy in the Resource wrapper. Completable calls report only success
 * or failure. The story id travels in the path: most calls use 1.0 "channels" routes, while
 * annotations and vendor data use 2.0 "stories" routes.
 */
package com.fendavia.lifeshare.core.services;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Annotation;
import com.fendavia.lifeshare.core.model.Story;
import com.fendavia.lifeshare.core.model.VendorData;
import com.fendavia.lifeshare.core.model.VideoFragment;
import com.fendavia.lifeshare.core.model.ViewToken;
import com.fendavia.lifeshare.core.model.helpers.MoveFragment;
import com.fendavia.lifeshare.core.model.helpers.Page;
import com.fendavia.lifeshare.core.model.helpers.Resource;
import com.fendavia.lifeshare.player.model.Playlist;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Lifeshare Story operations.
 */
public interface StoryService extends LifeshareService {

    /**
     * Creation posts to the "you/channels" route and takes no id, so the story's id comes back in
     * the returned Resource.
     */
    @POST("api/1.0/you/channels")
    Single<Resource<Story>> create(@Body @NonNull Story location);

    /**
     * The whole Story is sent as the body, so fields left null are omitted by Gson's default
     * rather than cleared.
     */
    @PUT("api/1.0/channels/{id}")
    Single<Resource<Story>> update(@Path("id") @NonNull String id, @Body @NonNull Story location);

    @DELETE("api/1.0/delete/{id}")
    Completable delete(@Path("id") @NonNull String id);

    // Channel support methods

    @GET("api/1.0/channels/{id}/channel_videos")
    Single<Resource<Page<VideoFragment>>> fragments(@Path("id") @NonNull String id);

    @FormUrlEncoded
    @POST("api/1.0/channels/{id}/add_asset")
    Completable addFragment(@Path("id") @NonNull String id, @Field("asset_id") @NonNull String assetID);

    /**
     * The body names the fragment and, optionally, the fragment it follows. With a null afterId,
     * Gson's default leaves that key out of the JSON.
     */
    @POST("api/1.0/channels/{id}/move")
    Completable moveFragment(@Path("id") @NonNull String id, @Body MoveFragment moveFragment);

    // Status / Time info

    @GET("api/1.0/channels/{id}/view_token")
    Single<Resource<ViewToken>> viewToken(@Path("id") @NonNull String id);

    /**
     * The version query value is required and is passed through unchanged.
     */
    @GET("api/1.0/channels/{id}/playlist")
    Single<Resource<Playlist>> playlist(@Path("id") @NonNull String id, @Query("version") @NonNull String version);

    /**
     * Records a view hit for the channel.
     */
    @POST("api/1.0/channels/{id}/hit")
    Completable hit(@Path("id") @NonNull String id);

    // Annotations

    @GET("api/2.0/stories/{id}/annotations")
    Single<Resource<Page<Annotation>>> annotations(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * Emits the created annotation as the server returns it, wrapped in Resource.
     */
    @POST("api/2.0/stories/{id}/annotations")
    Single<Resource<Annotation>> addAnnotation(@Path("id") @NonNull String id, @Body @NonNull Annotation annotation);

    /**
     * Both ids fill path segments, and the full annotation goes in the body.
     */
    @PUT("api/2.0/stories/{id}/annotations/{annotation_id}")
    Single<Resource<Annotation>> updateAnnotation(@Path("id") @NonNull String id, @Path("annotation_id") @NonNull String annotation_id, @Body @NonNull Annotation annotation);

    /**
     * Vendor data is sent as the JSON body, and no response body is read.
     */
    @POST("api/2.0/stories/{id}/vendor_data")
    Completable setVendorData(@Path("id") @NonNull String id, @Body @NonNull VendorData vendorData);

}
