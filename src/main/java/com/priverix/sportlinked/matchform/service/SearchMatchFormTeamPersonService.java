/*
 * Retrofit declaration of a team-person search for one match, returning the results wrapped in
 * SearchMatchFormTeamPerson as an RxJava Single.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.SearchMatchFormTeamPerson;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SearchMatchFormTeamPersonService {

    /**
     * IsPlayer, IsHome, LimitSearch and Query are required, and the Java parameter isLimited is
     * sent under the name LimitSearch. Null BirthYear, Initial, Domain or PersonId values are
     * omitted; version 3.
     */
    @GET("entity/common/memberportal/app/matchform/SearchMatchFormTeamPerson?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<SearchMatchFormTeamPerson> getSearchMatchFormTeamPerson(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("IsPlayer") @NonNull Boolean isPlayer,
            @Query("IsHome") @NonNull Boolean isHome,
            @Query("LimitSearch") @NonNull Boolean isLimited,
            @Query("Query") @NonNull String query,
            @Query("BirthYear") @Nullable String birthYear,
            @Query("Initial") @Nullable String initial
    );

}
