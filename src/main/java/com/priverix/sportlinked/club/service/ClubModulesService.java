/*
 * Retrofit interface that fetches the modules of the club given as the ClubId query. It sends no
 * version parameter and no version header.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubModules;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClubModulesService {
    @GET("entity/common/memberportal/app/club/ClubModules")
    Single<ClubModules> getClubModules(@Query("ClubId") @NonNull String clubId);
}
