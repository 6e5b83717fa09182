/*
 * Retrofit GET that returns a team's club tournaments as TeamTournaments, keyed by PublicTeamId
 * and emitted once through a Single.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamTournaments;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamTournamentsService {

    @GET("entity/common/memberportal/app/team/TeamTournaments")
    Single<TeamTournaments> getTeamTournaments(@Query("PublicTeamId") @NonNull String teamPublicId);

}
