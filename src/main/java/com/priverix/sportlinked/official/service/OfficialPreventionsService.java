/*
 * Retrofit interface that reads an official's preventions with a GET and writes them back with a
 * PUT to the same path, both keyed by an optional person id. The PUT body is marked non-null and
 * carries the whole edited object.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialPreventions;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OfficialPreventionsService {
    @GET("entity/common/memberportal/app/official/OfficialPreventions")
    Single<OfficialPreventions> getOfficialPreventions(@Nullable @Query("PersonId") String personId);

    @PUT("entity/common/memberportal/app/official/OfficialPreventions")
    Single<OfficialPreventions> updateOfficialPreventions(@Nullable @Query("PersonId") String personId, @NonNull @Body OfficialPreventions officialPreventions);
}
