/*
 * Retrofit declaration that reads and updates team-manager information for one team in one match;
 * both calls are keyed by the public match and team ids and pinned to version 1.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTeamManagerInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchTeamManagerInfoService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchTeamManagerInfo?v=1")
    Single<MatchTeamManagerInfo> getMatchTeamManagerInfo(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Query("PublicTeamId") String publicTeamId
    );

    /**
     * The PUT sends both ids in the query string and the record as the body; Gson decodes the
     * reply into a new MatchTeamManagerInfo, leaving the one passed in unchanged.
     */
    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/match/MatchTeamManagerInfo?v=1")
    Single<MatchTeamManagerInfo> updateMatchTeamManagerInfo(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Query("PublicTeamId") String publicTeamId,
            @NonNull @Body MatchTeamManagerInfo matchTeamManagerInfo);
}
