/*
 * Retrofit interface that fetches the sponsors of the club given by ClubId. The Single emits the
 * parsed ClubSponsors once, or an error if the call fails.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubSponsors;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubSponsorsService {
    @GET("entity/common/memberportal/app/club/ClubSponsors?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubSponsors> getClubSponsors(@Query("ClubId") @NonNull String clubId);
}
