/*
 * Retrofit GET for a team's competition data. It requests version 2 in both the query string and
 * the X-Navajo-Version header, with the team id sent as PublicTeamId.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamCompetitionData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamCompetitionDataService {
    @GET("entity/common/memberportal/app/team/TeamCompetitionData?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<TeamCompetitionData> getTeamCompetitionData(@Query("PublicTeamId") @NonNull String teamPublicId);
}
