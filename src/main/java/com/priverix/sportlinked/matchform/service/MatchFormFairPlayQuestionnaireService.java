/*
 * Retrofit declaration that fetches the fair-play questionnaire for one match by its public id as
 * an RxJava Single.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormFairPlayQuestionnaire;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchFormFairPlayQuestionnaireService {

    /**
     * The header version matches the v=2 URL parameter.
     */
    @GET("entity/common/memberportal/app/matchform/MatchFormFairPlayQuestionnaire?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<MatchFormFairPlayQuestionnaire> getMatchFormFairPlayQuestionnaire(@Query("PublicMatchId") @NonNull String publicMatchId);
}
