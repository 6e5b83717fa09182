/*
 * Retrofit GET that loads a team's persons by PublicTeamId and emits them once, without a version
 * header.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamPersons;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamPersonsService {

    @GET("entity/common/memberportal/app/team/TeamPersons")
    Single<TeamPersons> getTeamPersons(@Query("PublicTeamId") @NonNull String teamPublicId);
}
