/*
 * Retrofit interface that fetches a club's win statistics, both overall and per sport, for use
 * with ClubWinStatisticsPerSport.filterBySportId.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubWinStatisticsPerSport;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubWinStatisticsPerSportService {
    /**
     * Since is nullable, and Retrofit leaves a null query parameter out of the URL, so the server
     * then receives no Since value.
     */
    @GET("entity/common/memberportal/app/club/ClubWinStatisticsPerSport?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubWinStatisticsPerSport> getClubWinStatisticsPerSport(@Query("ClubId") @NonNull String clubId, @Query("Since") @Nullable String since);
}
