/*
 * Retrofit declarations that load and save a match's events form, keyed by public match id with
 * optional domain and person id. Both use version 3 and return RxJava Singles.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchFormMatchEventsFormService {

    /**
     * Retrofit leaves a null domain or person id out of the query string.
     */
    @GET("entity/common/memberportal/app/matchform/MatchFormMatchEventsForm?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<MatchFormMatchEventsForm> getMatchFormMatchEventsForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId
    );

    /**
     * Takes the same query values as the GET, plus the edited form as the PUT body.
     */
    @Headers("X-Navajo-Version: 3")
    @PUT("entity/common/memberportal/app/matchform/MatchFormMatchEventsForm?v=3")
    Single<MatchFormMatchEventsForm> updateMatchFormMatchEventsForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Body @NonNull MatchFormMatchEventsForm matchFormMatchEventsForm
    );


}
