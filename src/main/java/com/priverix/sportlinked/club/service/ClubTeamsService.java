/*
 * Retrofit interface that fetches a club's teams as ClubTeams, whose filtering methods then work
 * on the returned list. It requests version 1.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubTeams;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubTeamsService {
    @GET("entity/common/memberportal/app/club/ClubTeams?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubTeams> getClubTeams(@Query("ClubId") @NonNull String clubId);
}
