/*
 * Retrofit interface that fetches an official's payments for a season. Person and season are
 * optional query values, and Retrofit leaves out any that are null.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialPayments;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfficialPaymentsService {
    @GET("entity/common/memberportal/app/official/OfficialPayments")
    Single<OfficialPayments> getOfficialPayments(@Nullable @Query("PersonId") String personId, @Nullable @Query("SeasonId") String seasonId);
}
