/*
 * Retrofit interface that registers and unregisters a push target with the server, keyed by the
 * PushId and PushType query parameters. Both calls send version 1 twice: as the v query value and
 * as the X-Navajo-Version header.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.RegisterPush;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterPushService {

    /**
     * Registration sends a RegisterPush object as the request body in addition to the two query
     * parameters.
     */
    @POST("entity/common/memberportal/app/user/RegisterPush?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<RegisterPush> insertRegisterPush(@NonNull @Query("PushId") String pushId, @NonNull @Query("PushType") String pushType, @Body @NonNull RegisterPush registerPush);

    /**
     * The DELETE sends no body, so the two query parameters alone identify the target to remove.
     */
    @DELETE("entity/common/memberportal/app/user/RegisterPush?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<RegisterPush> removeRegisterPush(@NonNull @Query("PushId") String pushId, @NonNull @Query("PushType") String pushType);
}
