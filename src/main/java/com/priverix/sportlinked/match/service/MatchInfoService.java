/*
 * Retrofit declaration fetching match information for one match by public id; the version header
 * and v parameter both read 1.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchInfoService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchInfo?v=1")
    Single<MatchInfo> getMatchInfo(@NonNull @Query("PublicMatchId") String publicMatchId);
}
