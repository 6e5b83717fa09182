/*
 * Retrofit GET for one facility's clubs, sent with FacilityId as a query parameter and version 1
 * in both the header and the v parameter.
 */
package com.priverix.sportlinked.facility.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.logic.FacilityClubs;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FacilityClubsService {

    @Headers({
            "X-Navajo-Version: 1"
    })
    @GET("entity/common/memberportal/app/facility/FacilityClubs?v=1")
    Single<FacilityClubs> getFacilityClubs(@Query("FacilityId") @NonNull String facilityId);
}
