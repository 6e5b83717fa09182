/*
 * Retrofit GET for a team's pool assignments, with the team id passed as PublicTeamId. It requests
 * version 2 in both the query string and the header.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamPoolAssignments;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamPoolAssignmentsService {
    @GET("entity/common/memberportal/app/team/TeamPoolAssignments?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<TeamPoolAssignments> getTeamPoolAssignments(@Query("PublicTeamId") @NonNull String teamPublicId);
}
