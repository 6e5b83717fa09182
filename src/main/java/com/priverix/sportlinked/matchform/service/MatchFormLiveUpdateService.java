/*
 * Retrofit declarations that fetch and replace a match's live-update data by public match id, both
 * at version 3 and both returning RxJava Singles.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormLiveUpdate;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchFormLiveUpdateService {

    @GET("entity/common/memberportal/app/matchform/MatchFormLiveUpdate?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<MatchFormLiveUpdate> getMatchFormLiveUpdate(
            @Query("PublicMatchId") @NonNull String publicMatchId
    );

    /**
     * PUT sends the whole MatchFormLiveUpdate as the body, and the Single carries the server's
     * response object.
     */
    @Headers("X-Navajo-Version: 3")
    @PUT("entity/common/memberportal/app/matchform/MatchFormLiveUpdate?v=3")
    Single<MatchFormLiveUpdate> updateMatchFormLiveUpdate(
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Body @NonNull MatchFormLiveUpdate matchFormLiveUpdate
    );


}
