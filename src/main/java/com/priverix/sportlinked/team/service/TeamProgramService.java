/*
 * Retrofit GET that loads the TeamProgram used for match and pool filtering, requesting version 2
 * in both the query and the header.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamProgramService {
    @GET("entity/common/memberportal/app/team/TeamProgram?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<TeamProgram> getTeamProgram(@Query("PublicTeamId") @NonNull String teamPublicId);

}
