/*
 * Retrofit GET that loads the overview of all tasks of a team, identified by PublicTeamId, with no
 * version header.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamTaskOverview;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamTaskOverviewService {

    @GET("entity/common/memberportal/app/team/TeamTaskOverview")
    Single<TeamTaskOverview> getTeamTaskOverview(@Query("PublicTeamId") @NonNull String publicTeamId);

}
