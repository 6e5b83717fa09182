/*
 * Retrofit interface that fetches a user's program as version 8 of the endpoint, with the version
 * in both the URL and the header.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.logic.UserProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserProgramService {
    /**
     * Each of the three filters is optional; a null argument leaves its parameter out of the URL.
     */
    @GET("entity/common/memberportal/app/user/UserProgram?v=8")
    @Headers("X-Navajo-Version: 8")
    Single<UserProgram> getUserProgram(@Nullable @Query("Domain") String domain, @Nullable @Query("PersonId") String personId, @Nullable @Query("GetGuestMatches") Boolean getGuestMatches);
}
