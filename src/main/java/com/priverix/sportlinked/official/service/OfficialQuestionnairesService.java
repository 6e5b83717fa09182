/*
 * Retrofit interface that lists an official's questionnaires, filtered by optional person, season
 * and status query values, each omitted when null. It sends the same version 2 header and v
 * parameter as the single-questionnaire call.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialQuestionnaires;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface OfficialQuestionnairesService {
    @Headers("X-Navajo-Version: 2")
    @GET("entity/common/memberportal/app/official/OfficialQuestionnaires?v=2")
    Single<OfficialQuestionnaires> getOfficialQuestionnaires(@Nullable @Query("PersonId") String personId, @Nullable @Query("SeasonId") String seasonId, @Nullable @Query("Status") String status);
}
