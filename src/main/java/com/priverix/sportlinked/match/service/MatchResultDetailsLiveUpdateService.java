/*
 * Retrofit declaration fetching the live-update result details of a match by public match id, at
 * version 1 through both the header and the v parameter.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResultDetailsLiveUpdate;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchResultDetailsLiveUpdateService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchResultDetailsLiveUpdate?v=1")
    Single<MatchResultDetailsLiveUpdate> getMatchResultDetailsLiveUpdate(@NonNull @Query("PublicMatchId") String publicMatchId);
}
