/*
 * Retrofit interface for publisher reads: a channel by id or by path, paged channel and story
 * listings, channel roles, a channel's domain for a given version, and follow or unfollow. Single
 * lookups emit the Resource wrapper, and paged lists put a Page inside it. Follow and unfollow
 * return Completable, which signals only success or failure and reads no body.
 */
package com.fendavia.lifeshare.core.services;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Channel;
import com.fendavia.lifeshare.core.model.Domain;
import com.fendavia.lifeshare.core.model.Story;
import com.fendavia.lifeshare.core.model.helpers.Page;
import com.fendavia.lifeshare.core.model.helpers.Resource;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Lifeshare API Publisher operations.
 */
public interface PublisherService extends LifeshareService {

    @GET("api/2.0/publisher/channels/{id}")
    Single<Resource<Channel>> channel(@Path("id") @NonNull String id);

    /**
     * Uses the singular "channel" segment, unlike channel(id). Retrofit URL-encodes the value, so
     * a slash inside path becomes %2F instead of a new segment.
     */
    @GET("api/2.0/publisher/channel/{path}")
    Single<Resource<Channel>> channelByPath(@Path("path") @NonNull String path);

    /**
     * page and perpage go out as query parameters: page 2 with perpage 20 yields
     * ?page=2&perpage=20. Every paged call below works the same way.
     */
    @GET("api/2.0/publisher/browse/{path}")
    Single<Resource<Page<Channel>>> browse(@Path("path") @NonNull String path, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/publisher/stories/{path}")
    Single<Resource<Page<Story>>> stories(@Path("path") @NonNull String path, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/publisher/channels/{id}/stories")
    Single<Resource<Page<Story>>> channelStories(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/publisher/channels/{id}/featured_stories")
    Single<Resource<Page<Story>>> featuredStories(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * Items in this page are Channel.RoleAssignment entries, not channels.
     */
    @GET("api/2.0/publisher/channels/{id}/roles")
    Single<Resource<Page<Channel.RoleAssignment>>> roles(@Path("id") @NonNull String id, @Query("page") int page, @Query("perpage") int perpage);

    @GET("api/2.0/publisher/channels/{id}/follow")
    Completable follow(@Path("id") @NonNull String id);

    @GET("api/2.0/publisher/channels/{id}/unfollow")
    Completable unfollow(@Path("id") @NonNull String id);

    /**
     * The version query parameter is required, since it is marked non-null.
     */
    @GET("api/2.0/publisher/channels/{id}/domain")
    Single<Resource<Domain>> domain(@Path("id") @NonNull String id, @Query("version") @NonNull String version);

}
