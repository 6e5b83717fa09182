/*
 * Retrofit GET that fetches a team's calendar link by PublicTeamId and emits it once through a
 * Single.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamCalendarLink;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamCalendarLinkService {
    @GET("entity/common/memberportal/app/team/TeamCalendarLink")
    Single<TeamCalendarLink> getTeamCalendarLink(@Query("PublicTeamId") @NonNull String teamPublicId);

}
