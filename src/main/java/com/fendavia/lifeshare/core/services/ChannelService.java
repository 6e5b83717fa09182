/*
 * Retrofit interface with one call: it POSTs a story as the JSON body to a channel's stories path
 * and emits the returned channel inside the Resource wrapper.
 */
package com.fendavia.lifeshare.core.services;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.Channel;
import com.fendavia.lifeshare.core.model.Story;
import com.fendavia.lifeshare.core.model.helpers.Resource;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Lifeshare Channel operations.
 */
public interface ChannelService extends LifeshareService {

    @POST("api/2.0/publisher/channels/{channelId}/stories")
    Single<Resource<Channel>> add(@Path("channelId") @NonNull String id, @Body @NonNull Story story);

}
