/*
 * Retrofit interface that fetches a user's digital pass as version 4 of the endpoint.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserDigitalPass;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserDigitalPassService {
    /**
     * Passing null for PersonId or IncludeExpiredLicenses omits that parameter; the version number
     * appears in both the URL and the header.
     */
    @GET("entity/common/memberportal/app/user/UserDigitalPass?v=4")
    @Headers("X-Navajo-Version: 4")
    Single<UserDigitalPass> getUserDigitalPass(@Nullable @Query("PersonId") String personId, @Nullable @Query("IncludeExpiredLicenses") Boolean includeExpiredLicenses);
}
