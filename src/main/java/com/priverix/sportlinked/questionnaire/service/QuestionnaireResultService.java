/*
 * Retrofit interface that reads the result of one questionnaire, identified by the same four query
 * parameters the match questionnaire calls use.
 */
package com.priverix.sportlinked.questionnaire.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.questionnaire.logic.QuestionnaireResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QuestionnaireResultService {

    /**
     * Questionnaire id and type are required. Null person or public match ids are omitted from the
     * URL, and the Single emits the parsed QuestionnaireResult.
     */
    @GET("entity/common/memberportal/app/questionnaire/QuestionnaireResult")
    Single<QuestionnaireResult> getQuestionnaireResult(@Query("QuestionnaireId") @NonNull String questionnaireId,
                                              @Query("Type") @NonNull String type,
                                              @Query("PersonId") @Nullable String personId,
                                              @Query("PublicMatchId") @Nullable String publicMatchId
    );
}
