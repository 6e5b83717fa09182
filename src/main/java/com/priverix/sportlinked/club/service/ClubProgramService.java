/*
 * Retrofit interface that fetches a club's program. Version 3 is requested twice, once as the v
 * query value and once as the X-Navajo-Version header.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubProgramService {
    @GET("entity/common/memberportal/app/club/ClubProgram?v=3")
    @Headers("X-Navajo-Version: 3")
    Single<ClubProgram> getClubProgram(@Query("ClubId") @NonNull String clubId);
}
