/*
 * Retrofit interface that reads and writes an official's availability record at one path. A GET
 * returns the record and a PUT sends an edited copy back as the request body, both keyed by an
 * optional person id and each emitted once as an RxJava Single.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialAvailability;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OfficialAvailabilityService {
    @GET("entity/common/memberportal/app/official/OfficialAvailability")
    Single<OfficialAvailability> getOfficialAvailability(@Nullable @Query("PersonId") String personId);

    @PUT("entity/common/memberportal/app/official/OfficialAvailability")
    Single<OfficialAvailability> updateOfficialAvailability(@Nullable @Query("PersonId") String personId, @NonNull @Body OfficialAvailability officialAvailability);
}
