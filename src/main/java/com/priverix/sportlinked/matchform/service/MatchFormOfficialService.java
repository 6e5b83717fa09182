/*
 * Retrofit declarations that add and remove an official on a match form. The official is
 * identified by public match id, official person id, position and status, with optional domain and
 * person id. Both calls use version 1 and return RxJava Singles.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormOfficial;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchFormOfficialService {

    /**
     * Position is sent as its decimal text, and the POST body carries the MatchFormOfficial; null
     * Domain or PersonId values are omitted.
     */
    @Headers("X-Navajo-Version: 1")
    @POST("entity/common/memberportal/app/matchform/MatchFormOfficial?v=1")
    Single<MatchFormOfficial> insertMatchFormOfficial(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("OfficialPersonId") @NonNull String officialPersonId,
            @Query("Position") @NonNull Integer position,
            @Query("Status") @NonNull String status,
            @Body @NonNull MatchFormOfficial matchFormOfficial
    );

    /**
     * DELETE takes the same query values as the insert but sends no body.
     */
    @Headers("X-Navajo-Version: 1")
    @DELETE("entity/common/memberportal/app/matchform/MatchFormOfficial?v=1")
    Single<MatchFormOfficial> removeMatchFormOfficial(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("OfficialPersonId") @NonNull String officialPersonId,
            @Query("Position") @NonNull Integer position,
            @Query("Status") @NonNull String status
    );
}
