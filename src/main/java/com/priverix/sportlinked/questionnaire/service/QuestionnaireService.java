/*
 * Retrofit interface that posts a filled-in questionnaire to the versioned questionnaire endpoint
 * and emits the server's returned Questionnaire.
 */
package com.priverix.sportlinked.questionnaire.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QuestionnaireService {

    @Headers("X-Navajo-Version: 3")
    @POST("entity/common/memberportal/app/questionnaire/Questionnaire?v=3")
    Single<Questionnaire> insertQuestionnaire(@Query("QuestionnaireId") @NonNull String questionnaireId,
                                                    @Query("Type") @NonNull String type,
                                                    @Query("PersonId") @Nullable String personId,
                                                    @Query("PublicMatchId") @Nullable String publicMatchId,
                                                    @Body @NonNull Questionnaire questionnaire
    );

}
