/*
 * Retrofit interface that reads and writes a user's personal data at version 3 of one endpoint.
 * Both calls take the same optional Domain and PersonId query parameters, which are omitted when
 * null.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserPersonalData;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserPersonalDataService {

    @GET("entity/common/memberportal/app/user/UserPersonalData?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<UserPersonalData> getUserPersonalData(@Nullable @Query("Domain") String domain, @Nullable @Query("PersonId") String personId);

    /**
     * The update sends the new data as the body and emits the server's reply, which may differ
     * from what was sent.
     */
    @PUT("entity/common/memberportal/app/user/UserPersonalData?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<UserPersonalData> updateUserPersonalData(@Nullable @Query("Domain") String domain, @Nullable @Query("PersonId") String personId, @Body @NonNull UserPersonalData newUserPersonalData);

}
