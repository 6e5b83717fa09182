/*
 * Retrofit interface for one match questionnaire record, with three calls on the same resource
 * path that differ only by HTTP method: GET reads the record, POST sends a questionnaire as the
 * request body, and PUT sends one to update it. Every call names the record with the same four
 * query parameters. Each returns an RxJava Single that emits the deserialized MatchQuestionnaire.
 */
package com.priverix.sportlinked.questionnaire.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.questionnaire.logic.MatchQuestionnaire;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchQuestionnaireService {

    @GET("entity/common/memberportal/app/questionnaire/MatchQuestionnaire")
    Single<MatchQuestionnaire> getMatchQuestionnaire(@Query("QuestionnaireId") @NonNull String questionnaireId,
                                              @Query("Type") @NonNull String type,
                                              @Query("PersonId") @Nullable String personId,
                                              @Query("PublicMatchId") @Nullable String publicMatchId
    );

    /**
     * Uses the same path and query set as the GET, so the server tells create and update apart
     * only by the HTTP method. The body is serialized by the converter configured on the Retrofit
     * instance.
     */
    @POST("entity/common/memberportal/app/questionnaire/MatchQuestionnaire")
    Single<MatchQuestionnaire> insertMatchQuestionnaire(@Query("QuestionnaireId") @NonNull String questionnaireId,
                                                  @Query("Type") @NonNull String type,
                                                  @Query("PersonId") @Nullable String personId,
                                                  @Query("PublicMatchId") @Nullable String publicMatchId,
                                                  @Body @NonNull MatchQuestionnaire questionnaire
    );

    @PUT("entity/common/memberportal/app/questionnaire/MatchQuestionnaire")
    Single<MatchQuestionnaire> updateMatchQuestionnaire(@Query("QuestionnaireId") @NonNull String questionnaireId,
                                                  @Query("Type") @NonNull String type,
                                                  @Query("PersonId") @Nullable String personId,
                                                  @Query("PublicMatchId") @Nullable String publicMatchId,
                                                  @Body @NonNull MatchQuestionnaire questionnaire
    );
}
