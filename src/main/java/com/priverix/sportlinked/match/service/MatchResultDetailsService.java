/*
 * Retrofit declaration fetching the result details of one match by public id; the header and the v
 * parameter both carry 8.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResultDetails;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchResultDetailsService {

    @Headers("X-Navajo-Version: 8")
    @GET("entity/common/memberportal/app/match/MatchResultDetails?v=8")
    Single<MatchResultDetails> getMatchResultDetails(@NonNull @Query("PublicMatchId") String publicMatchId);
}
