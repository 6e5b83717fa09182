/*
 * Retrofit GET that loads the members eligible to drive for the team given as PublicTeamId and
 * emits them once as TeamTransportEligibleDrivers.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamTransportEligibleDrivers;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamTransportEligibleDriversService {

    @GET("entity/common/memberportal/app/team/TeamTransportEligibleDrivers")
    Single<TeamTransportEligibleDrivers> getTeamTransportEligibleDrivers(@Query("PublicTeamId") @NonNull String teamPublicId);

}
