/*
 * Retrofit declaration fetching the facility record for one match by public id, as a Single that
 * emits the decoded record or an error.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchFacility;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchFacilityService {

    @Headers("X-Navajo-Version: 3")
    @GET("entity/common/memberportal/app/match/MatchFacility?v=3")
    Single<MatchFacility> getMatchFacility(@NonNull @Query("PublicMatchId") String publicMatchId);
}
