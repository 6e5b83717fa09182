/*
 * Retrofit interface that fetches one questionnaire by its required id and type, optionally
 * narrowed to a person and a public match id. Retrofit drops null optional values from the query,
 * and version 2 is sent twice.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialQuestionnaire;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface OfficialQuestionnaireService {
    @Headers("X-Navajo-Version: 2")
    @GET("entity/common/memberportal/app/official/OfficialQuestionnaire?v=2")
    Single<OfficialQuestionnaire> getOfficialQuestionnaire(@NonNull @Query("QuestionnaireId") String questionnaireId, @NonNull @Query("Type") String type, @Nullable @Query("PersonId") String personId, @Nullable @Query("PublicMatchId") String publicMatchId);
}
