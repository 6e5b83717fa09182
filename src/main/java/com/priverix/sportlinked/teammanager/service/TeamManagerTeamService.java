/*
 * Declares the Retrofit calls that read and write one team manager team, each returning an RxJava
 * Single with the team the server sends back. Both use the same path, version and header, and both
 * select the team by public team id, with domain and person id as optional query parameters that
 * Retrofit drops when null.
 */
package com.priverix.sportlinked.teammanager.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.teammanager.logic.TeamManagerTeam;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TeamManagerTeamService {
    @GET("entity/common/memberportal/app/teammanager/TeamManagerTeam?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<TeamManagerTeam> getTeamManagerTeam(@Nullable @Query("Domain") String domain,
                                               @Nullable @Query("PersonId") String personId,
                                               @NonNull @Query("PublicTeamId") String publicTeamId);

    /**
     * Sends the whole team object as the request body through Retrofit's converter and emits the
     * team from the response, not the object passed in.
     */
    @PUT("entity/common/memberportal/app/teammanager/TeamManagerTeam?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<TeamManagerTeam> updateTeamManagerTeam(@Nullable @Query("Domain") String domain,
                                                  @Nullable @Query("PersonId") String personId,
                                                  @NonNull @Query("PublicTeamId") String publicTeamId,
                                                  @Body @NonNull TeamManagerTeam teamManagerTeam);
}
