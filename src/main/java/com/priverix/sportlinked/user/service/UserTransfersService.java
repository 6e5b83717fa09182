/*
 * Retrofit interface that fetches a user's transfers at version 2, sent both as the v query value
 * and as the header.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserTransfers;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserTransfersService {
    /**
     * Passing null for Domain or PersonId leaves that filter out of the URL.
     */
    @GET("entity/common/memberportal/app/user/UserTransfers?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<UserTransfers> getUserTransfers(@Nullable @Query("Domain") String domain, @Nullable @Query("PersonId") String personId);
}
