/*
 * Retrofit interface that fetches a club's match results as an RxJava Single. The URL's v
 * parameter and the X-Navajo-Version header both ask for version 2.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubMatchResults;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubMatchResultsService {
    @GET("entity/common/memberportal/app/club/ClubMatchResults?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<ClubMatchResults> getClubMatchResults(@Query("ClubId") @NonNull String clubId);
}
