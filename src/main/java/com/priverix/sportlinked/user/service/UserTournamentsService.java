/*
 * Retrofit interface that fetches a user's tournaments with a GET, optionally narrowed by domain
 * and person id.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserTournaments;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserTournamentsService {
    /**
     * A null Domain or PersonId is left out of the request URL.
     */
    @GET("entity/common/memberportal/app/user/UserTournaments")
    Single<UserTournaments> getUserTournaments(@Nullable @Query("Domain") String domain, @Nullable @Query("PersonId") String personId);
}
