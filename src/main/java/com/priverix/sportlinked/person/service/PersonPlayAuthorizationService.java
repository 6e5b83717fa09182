/*
 * Retrofit endpoint that loads a PersonPlayAuthorization for a person within a public team,
 * optionally narrowed to one public match. A null publicMatchId leaves that query parameter out,
 * and version 2 is sent as both a header and a query value.
 */
package com.priverix.sportlinked.person.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.logic.PersonPlayAuthorization;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PersonPlayAuthorizationService {

    @Headers({"X-Navajo-Version: 2"})
    @GET("entity/common/memberportal/app/person/PersonPlayAuthorization?v=2")
    Single<PersonPlayAuthorization> getPersonPlayAuthorization(@Query("PersonId") @NonNull String personId, @Query("PublicTeamId") @NonNull String teamId, @Query("PublicMatchId") @Nullable String publicMatchId);

}
