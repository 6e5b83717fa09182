/*
 * Retrofit interface that reads and replaces the user's push settings, both at version 2 of one
 * endpoint.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.UserPushSettings;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface UserPushSettingsService {
    @GET("entity/common/memberportal/app/user/UserPushSettings?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<UserPushSettings> getUserPushSettings();

    /**
     * The whole UserPushSettings object is sent as the PUT body, and the Single emits the server's
     * returned settings.
     */
    @PUT("entity/common/memberportal/app/user/UserPushSettings?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<UserPushSettings> updateUserPushSettings(@Body @NonNull UserPushSettings newUserPushSettings);
}
