/*
 * Retrofit interface for user calls. It fetches and updates a user, lists followed channels,
 * stories and users, the users returned by interested_users, and a user's own stories, channels,
 * work stories and channel roles. It also follows and unfollows users and uploads avatar and cover
 * images on the "you" routes. Paged calls take page and perpage as query parameters and emit a
 * Page inside the Resource wrapper. Follow, unfollow and the uploads return Completable, which
 * reports only success or failure.
 */
package com.fendavia.lifeshare.core.services;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Channel;
import com.fendavia.lifeshare.core.model.Story;
import com.fendavia.lifeshare.core.model.User;
import com.fendavia.lifeshare.core.model.helpers.Page;
import com.fendavia.lifeshare.core.model.helpers.Resource;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Lifeshare User operations.
 */
public interface UserService extends LifeshareService {

    @GET("api/1.0/users/{id}")
    Single<Resource<User>> user(@Path("id") @NonNull String id);

    /**
     * The whole User is sent as the JSON body, and the server's copy comes back in the Resource
     * wrapper.
     */
    @PUT("api/1.0/users/{id}")
    Single<Resource<User>> updateUser(@Path("id") @NonNull String id, @Body @NonNull User user);

    /**
     * For example, page 1 with perpage 25 requests ?page=1&perpage=25 on this and every paged call
     * below.
     */
    @GET("api/2.0/users/{id}/interests/channels")
    Single<Resource<Page<Channel>>> followedChannels(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/users/{id}/interests/stories")
    Single<Resource<Page<Story>>> followedStories(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/users/{id}/interests/users")
    Single<Resource<Page<User>>> followedUsers(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/users/{id}/interested_users")
    Single<Resource<Page<User>>> usersFollowing(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/users/{id}/stories")
    Single<Resource<Page<Story>>> stories(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/users/{id}/channels")
    Single<Resource<Page<Channel>>> channels(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/users/{id}/work_stories")
    Single<Resource<Page<Story>>> workStories(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * Items in this page are User.ChannelRoles entries rather than channels.
     */
    @GET("api/2.0/users/{id}/channel_roles")
    Single<Resource<Page<User.ChannelRoles>>> channelRoles(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * Follow and unfollow use POST and return no body.
     */
    @POST("api/1.0/users/{id}/follow")
    Completable followUser(@Path("id") @NonNull String id);

    @POST("api/1.0/users/{id}/unfollow")
    Completable unfollowUser(@Path("id") @NonNull String id);

    /**
     * Retrofit writes the Bitmap body with whichever registered converter factory accepts Bitmap.
     * If none accepts it, Retrofit throws when it builds this method.
     */
    @POST("api/1.0/you/avatar_image")
    Completable uploadAvatar(@Body Bitmap bitmap);

    /**
     * Same body handling as uploadAvatar, posted to the cover image route.
     */
    @POST("api/1.0/you/cover_image")
    Completable uploadCover(@Body Bitmap bitmap);

}
