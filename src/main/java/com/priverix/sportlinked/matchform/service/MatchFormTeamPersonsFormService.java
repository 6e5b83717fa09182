/*
 * Retrofit declarations that load and save a team-persons form for a match at version 4, both
 * returning RxJava Singles.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchFormTeamPersonsFormService {

    /**
     * IsHome is required and sent as the text true or false. Retrofit omits asSecretary, Domain
     * and PersonId from the URL when they are null.
     */
    @GET("entity/common/memberportal/app/matchform/MatchFormTeamPersonsForm?v=4")
    @Headers("X-Navajo-Version: 4")
    Single<MatchFormTeamPersonsForm> getMatchFormTeamPersonsForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("IsHome") @NonNull Boolean isHome,
            @Query("asSecretary") @Nullable Boolean asSecretary
    );

    /**
     * Same query values as the GET, with the edited MatchFormTeamPersonsForm as the PUT body.
     */
    @Headers("X-Navajo-Version: 4")
    @PUT("entity/common/memberportal/app/matchform/MatchFormTeamPersonsForm?v=4")
    Single<MatchFormTeamPersonsForm> updateMatchFormTeamPersonsForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("IsHome") @NonNull Boolean isHome,
            @Query("asSecretary") @Nullable Boolean asSecretary,
            @Body @NonNull MatchFormTeamPersonsForm matchFormTeamPersonsForm
    );
}
