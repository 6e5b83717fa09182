/*
 * Declares a Retrofit GET that loads the program of one tournament as an RxJava Single, sending
 * the version header and v=1 with each request.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubTournamentProgramService {

    /**
     * Domain and PersonId are nullable and dropped from the URL when null; PublicTournamentId is
     * the only required value.
     */
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentProgram?v=1")
    Single<ClubTournamentProgram> getClubTournamentProgram(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId
    );
}
