/*
 * Retrofit GET for one facility's program, sent with FacilityId as a query parameter and version 2
 * in both the header and the v parameter.
 */
package com.priverix.sportlinked.facility.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.logic.FacilityProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FacilityProgramService {

    @Headers({
            "X-Navajo-Version: 2"
    })
    @GET("entity/common/memberportal/app/facility/FacilityProgram?v=2")
    Single<FacilityProgram> getFacilityProgram(@Query("FacilityId") @NonNull String facilityId);
}
