/*
 * Retrofit interface that fetches a user's competition data as version 4 of the endpoint.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserCompetitionData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserCompetitionDataService {
    /**
     * A null PersonId or GetGuestTeams is dropped from the query; a Boolean argument is written
     * into the URL as true or false.
     */
    @GET("entity/common/memberportal/app/user/UserCompetitionData?v=4")
    @Headers("X-Navajo-Version: 4")
    Single<UserCompetitionData> getUserCompetitionData(@Nullable @Query("PersonId") String personId, @Nullable @Query("GetGuestTeams") Boolean getGuestTeams);
}
