/*
 * Retrofit interface that fetches a club's tournaments as ClubTournaments. The filter method then
 * splits them into future and past program items.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubTournaments;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClubTournamentsService {
    @GET("entity/common/memberportal/app/club/ClubTournaments")
    Single<ClubTournaments> getClubTournaments(@Query("ClubId") @NonNull String clubId);
}
