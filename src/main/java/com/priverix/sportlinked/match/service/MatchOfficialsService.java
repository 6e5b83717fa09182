/*
 * Retrofit declaration fetching the officials record of one match by public id, as a Single;
 * header and v parameter both carry version 1.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchOfficials;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchOfficialsService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchOfficials?v=1")
    Single<MatchOfficials> getMatchOfficials(@NonNull @Query("PublicMatchId") String publicMatchId);
}
