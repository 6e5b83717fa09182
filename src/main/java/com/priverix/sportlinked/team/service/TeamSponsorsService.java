/*
 * Retrofit GET for a team's sponsors that requests version 1, not 2, in both the v query parameter
 * and the X-Navajo-Version header.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamSponsors;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamSponsorsService {
    @GET("entity/common/memberportal/app/team/TeamSponsors?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<TeamSponsors> getTeamSponsors(@Query("PublicTeamId") @NonNull String teamPublicId);

}
