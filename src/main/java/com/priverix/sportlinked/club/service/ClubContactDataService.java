/*
 * Retrofit interface that fetches one club's contact data by GET, with the id sent as the ClubId
 * query. The v value and the X-Navajo-Version header both request version 1.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubContactData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubContactDataService {
    @GET("entity/common/memberportal/app/club/ClubContactData?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubContactData> getClubContactData(@Query("ClubId") @NonNull String clubId);
}
