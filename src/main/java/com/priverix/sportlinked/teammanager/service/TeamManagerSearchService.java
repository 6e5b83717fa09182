/*
 * Declares the Retrofit call for a team manager person search, which returns an RxJava Single that
 * emits one TeamManagerSearch parsed from the response.
 */
package com.priverix.sportlinked.teammanager.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.teammanager.logic.TeamManagerSearch;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TeamManagerSearchService {
    /**
     * Sends each argument as a query parameter; Retrofit leaves out any parameter whose value is
     * null, so birthYear and userInput act as optional filters.
     */
    @GET("entity/common/memberportal/app/teammanager/TeamManagerSearch?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<TeamManagerSearch> getTeamManagerSearch(
            @NonNull @Query("PublicTeamId") String publicTeamId,
            @NonNull @Query("RoleId") String roleId,
            @NonNull @Query("Query") String query,
            @NonNull @Query("LimitSearch") Boolean limitSearch,
            @Nullable @Query("BirthYear") String birthYear,
            @Nullable @Query("Initial") String userInput
    );
}
