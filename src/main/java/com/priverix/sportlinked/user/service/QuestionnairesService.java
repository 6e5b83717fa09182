/*
 * Retrofit interface that fetches the user's questionnaires with a GET, optionally filtered by
 * season and status.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.Questionnaires;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QuestionnairesService {
    /**
     * Retrofit leaves out a query parameter whose argument is null, so either filter can be
     * skipped by passing null.
     */
    @GET("entity/common/memberportal/app/user/Questionnaires")
    Single<Questionnaires> getQuestionnaires(@Nullable @Query("SeasonId") String seasonId, @Nullable @Query("Status") String status);
}
