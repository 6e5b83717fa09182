/*
 * Retrofit interface that fetches the answer options for one questionnaire of a given type,
 * optionally for a person. Questionnaire id and type are required, and version 2 is sent as both
 * header and query parameter.
 */
package com.priverix.sportlinked.official.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.official.logic.OfficialQuestionnaireOptions;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface OfficialQuestionnaireOptionsService {
    @Headers("X-Navajo-Version: 2")
    @GET("entity/common/memberportal/app/official/OfficialQuestionnaireOptions?v=2")
    Single<OfficialQuestionnaireOptions> getOfficialQuestionnaireOptions(@Nullable @Query("PersonId") String personId, @NonNull @Query("QuestionnaireId") String questionnaireId, @NonNull @Query("Type") String type);
}
