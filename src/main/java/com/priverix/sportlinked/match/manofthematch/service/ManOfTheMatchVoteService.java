/*
 * Retrofit declaration that posts a man-of-the-match vote and decodes the reply into a new vote
 * object.
 */
package com.priverix.sportlinked.match.manofthematch.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.manofthematch.logic.ManOfTheMatchVote;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ManOfTheMatchVoteService {

    /**
     * Match, team and voted-for ids go in the query string and again inside the body, so callers
     * pass matching values to both; unlike the election call, no version header or v parameter is
     * sent.
     */
    @POST("entity/common/memberportal/app/match/manofthematch/ManOfTheMatchVote")
    Single<ManOfTheMatchVote> insertManOfTheMatchVote(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Query("PublicTeamId") String publicTeamId,
            @NonNull @Query("VotedForPersonId") String votedForPersonId,
            @NonNull @Body ManOfTheMatchVote manOfTheMatchVote
    );
}
