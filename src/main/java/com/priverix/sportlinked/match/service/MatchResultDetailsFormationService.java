/*
 * Retrofit declaration fetching the formation details of one team in one match, keyed by both
 * public ids and pinned to version 3 through both the header and the v parameter.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResultDetailsFormation;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchResultDetailsFormationService {

    @Headers("X-Navajo-Version: 3")
    @GET("entity/common/memberportal/app/match/MatchResultDetailsFormation?v=3")
    Single<MatchResultDetailsFormation> getMatchResultDetailsFormation(@NonNull @Query("PublicMatchId") String publicMatchId,
                                                                @NonNull @Query("PublicTeamId") String publicTeamId);
}
