/*
 * Retrofit endpoint that fetches one person's competition data as an RxJava Single. Version 4 is
 * sent both as a header and as a query value, and a null showGuestTeam leaves GetGuestTeams out of
 * the request.
 */
package com.priverix.sportlinked.person.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.logic.PersonCompetitionData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PersonCompetitionDataService {
    @Headers({"X-Navajo-Version: 4"})
    @GET("entity/common/memberportal/app/person/PersonCompetitionData?v=4")
    Single<PersonCompetitionData> getPersonCompetitionData(@Query("PersonId") @NonNull String personId, @Query("GetGuestTeams") @Nullable Boolean showGuestTeam);


}
