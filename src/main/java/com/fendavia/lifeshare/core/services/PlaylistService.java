/*
 * Retrofit interface with one call: it POSTs a playlist as the JSON body with the version as a
 * query parameter, and emits the prepared playlist inside the Resource wrapper.
 */
package com.fendavia.lifeshare.core.services;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.helpers.Resource;
import com.fendavia.lifeshare.player.model.Playlist;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Lifeshare Playlist operations.
 *
 */
public interface PlaylistService  extends LifeshareService {

    @POST("api/1.0/playlist/prepare")
    Single<Resource<Playlist>> prepare(@Body @NonNull Playlist playlist, @Query("version") @NonNull String version);

}
