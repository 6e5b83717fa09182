/*
 * Retrofit interface that fetches a list of match questionnaires, optionally filtered by person,
 * season and status.
 */
package com.priverix.sportlinked.questionnaire.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.questionnaire.logic.MatchQuestionnaires;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchQuestionnairesService {

    /**
     * All three filters are nullable, and Retrofit drops null query values. Passing all nulls
     * therefore sends the request with no filter parameters at all.
     */
    @GET("entity/common/memberportal/app/questionnaire/MatchQuestionnaires")
    Single<MatchQuestionnaires> getMatchQuestionnaires(@Query("PersonId") @Nullable String personId,
                                                       @Query("SeasonId") @Nullable String seasonId,
                                                       @Query("Status") @Nullable String status
    );


}
