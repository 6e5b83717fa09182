/*
 * Retrofit GET for a team's match event statistics, keyed by PublicTeamId. It requests version 2
 * through both the v query parameter and the X-Navajo-Version header.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamMatchEventStatistics;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamMatchEventStatisticsService {
    @GET("entity/common/memberportal/app/team/TeamMatchEventStatistics?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<TeamMatchEventStatistics> getTeamMatchEventStatistics(@Query("PublicTeamId") @NonNull String teamPublicId);
}
