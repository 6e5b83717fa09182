/*
 * Retrofit interface that adds and removes a black-out period for an official. Both calls identify
 * the period by start and end date-time query strings plus optional person and info values, and
 * each emits the server's response once as a Single.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialBlackOutDay;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OfficialBlackOutDayService {
    /**
     * The version is sent twice, as a header and as the v query parameter already fixed in the
     * path, and the insert call does the same.
     */
    @Headers("X-Navajo-Version: 1")
    @DELETE("entity/common/memberportal/app/official/OfficialBlackOutDay?v=1")
    Single<OfficialBlackOutDay> removeOfficialBlackOutDay(@Nullable @Query("PersonId") String personId, @NonNull @Query("StartDateTime") String startDateTime, @NonNull @Query("EndDateTime") String endDateTime, @Nullable @Query("Info") String info);

    @Headers("X-Navajo-Version: 1")
    @POST("entity/common/memberportal/app/official/OfficialBlackOutDay?v=1")
    Single<OfficialBlackOutDay> insertOfficialBlackOutDay(@Nullable @Query("PersonId") String personId, @NonNull @Query("StartDateTime") String startDateTime, @NonNull @Query("EndDateTime") String endDateTime, @Nullable @Query("Info") String info, @NonNull @Body OfficialBlackOutDay body);
}
