/*
 * Retrofit GET for a team's internal statistics at version 2, set in both the query and the
 * header. Domain and PersonId are nullable, and Retrofit leaves out a query parameter whose value
 * is null, so only PublicTeamId is always sent.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamInternalStatistics;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamInternalStatisticsService {
    @GET("entity/common/memberportal/app/team/TeamInternalStatistics?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<TeamInternalStatistics> getTeamInternalStatistics(@Nullable @Query("Domain") String domain, @Nullable @Query("PersonId") String personId, @NonNull @Query("PublicTeamId") String publicTeamId);
}
