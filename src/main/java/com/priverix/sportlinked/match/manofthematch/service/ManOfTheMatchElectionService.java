/*
 * Retrofit declaration fetching the man-of-the-match election for one team in one match, as a
 * Single that emits the decoded election or an error.
 */
package com.priverix.sportlinked.match.manofthematch.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.manofthematch.logic.ManOfTheMatchElection;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ManOfTheMatchElectionService {

    /**
     * The header and the v query value both carry 3; they are separate literals, so each has to be
     * edited.
     */
    @Headers("X-Navajo-Version: 3")
    @GET("entity/common/memberportal/app/match/manofthematch/ManOfTheMatchElection?v=3")
    Single<ManOfTheMatchElection> getManOfTheMatchElection(@NonNull @Query("PublicMatchId") String publicMatchId,
                                                           @NonNull @Query("PublicTeamId") String publicTeamId);
}
