/*
 * Retrofit interface that fetches a club's sports list, identified by the ClubId query. It sends
 * no version parameter and no version header.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubSports;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClubSportsService {
    @GET("entity/common/memberportal/app/club/ClubSports")
    Single<ClubSports> getClubSports(@Query("ClubId") @NonNull String clubId);
}
