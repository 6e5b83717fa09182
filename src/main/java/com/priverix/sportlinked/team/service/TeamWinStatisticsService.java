/*
 * Retrofit GET for a team's win statistics, requesting version 1 in both the query and the header.
 * The optional Since parameter is left out of the URL when it is null.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamWinStatistics;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamWinStatisticsService {
    @GET("entity/common/memberportal/app/team/TeamWinStatistics?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<TeamWinStatistics> getTeamWinStatistics(@Query("PublicTeamId") @NonNull String teamPublicId, @Nullable @Query("Since") String since);
}
