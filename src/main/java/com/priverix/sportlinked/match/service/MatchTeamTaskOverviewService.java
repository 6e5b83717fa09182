/*
 * Retrofit declaration fetching the task overview of one team in one match; both public ids are
 * required query parameters, and the header and v parameter both carry 1.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchTeamTaskOverviewService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchTeamTaskOverview?v=1")
    Single<MatchTeamTaskOverview> getMatchTeamTaskOverview(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Query("PublicTeamId") String publicTeamId
    );
}
