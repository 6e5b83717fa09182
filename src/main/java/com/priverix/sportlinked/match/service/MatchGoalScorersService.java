/*
 * Retrofit declaration that reads and rewrites the goal scorers of a match; the GET and PUT share
 * the path and version 1.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchGoalScorers;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchGoalScorersService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchGoalScorers?v=1")
    Single<MatchGoalScorers> getMatchGoalScorers(@NonNull @Query("PublicMatchId") String publicMatchId);

    /**
     * The match id is sent in the query string, and the scorers go separately as the JSON body.
     */
    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/match/MatchGoalScorers?v=1")
    Single<MatchGoalScorers> updateMatchGoalScorers(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Body MatchGoalScorers matchGoalScorers
    );
}
