/*
 * Retrofit declarations that read, create and update a match's live-access record. Each call is
 * keyed by the same three query values: public match id, push id and push type. All three use
 * version 1 in header and URL and return the record as an RxJava Single.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormLiveAccess;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchFormLiveAccessService {

    /**
     * Read-only fetch with no request body.
     */
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/matchform/MatchFormLiveAccess?v=1")
    Single<MatchFormLiveAccess> getMatchFormLiveAccess(
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("PushId") @NonNull String pushId,
            @Query("PushType") @NonNull String pushType
    );

    /**
     * POST sends the body as a new record under the same three query keys.
     */
    @Headers("X-Navajo-Version: 1")
    @POST("entity/common/memberportal/app/matchform/MatchFormLiveAccess?v=1")
    Single<MatchFormLiveAccess> insertMatchFormLiveAccess(
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("PushId") @NonNull String pushId,
            @Query("PushType") @NonNull String pushType,
            @Body @NonNull MatchFormLiveAccess matchFormLiveAccess
    );

    /**
     * Differs from the POST only in HTTP method; the same keys and body type are sent.
     */
    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/matchform/MatchFormLiveAccess?v=1")
    Single<MatchFormLiveAccess> updateMatchFormLiveAccess(
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("PushId") @NonNull String pushId,
            @Query("PushType") @NonNull String pushType,
            @Body @NonNull MatchFormLiveAccess matchFormLiveAccess
    );

}
