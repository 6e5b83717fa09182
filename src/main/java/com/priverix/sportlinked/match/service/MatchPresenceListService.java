/*
 * Retrofit declaration that reads and updates the presence list of one team for one match, keyed
 * by both public ids; both calls carry version 7 in the header and in the v parameter.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchPresenceList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchPresenceListService {

    @Headers("X-Navajo-Version: 7")
    @GET("entity/common/memberportal/app/match/MatchPresenceList?v=7")
    Single<MatchPresenceList> getMatchPresenceList(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Query("PublicTeamId") String publicTeamId
    );

    /**
     * Both ids go in the query string alongside the list body, and the server's reply is decoded
     * into a fresh MatchPresenceList.
     */
    @Headers("X-Navajo-Version: 7")
    @PUT("entity/common/memberportal/app/match/MatchPresenceList?v=7")
    Single<MatchPresenceList> updateMatchPresenceList(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Query("PublicTeamId") String publicTeamId,
            @NonNull @Body MatchPresenceList matchPresenceList
    );
}
