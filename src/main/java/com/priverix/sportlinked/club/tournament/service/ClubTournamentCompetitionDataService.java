/*
 * Declares a Retrofit GET that loads a tournament's competition data as an RxJava Single, always
 * sending the version header and a fixed v=1 query value.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubTournamentCompetitionDataService {

    /**
     * Domain and PersonId may be null, in which case Retrofit leaves them out of the query; the
     * tournament id is required.
     */
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentCompetitionData?v=1")
    Single<ClubTournamentCompetitionData> getClubTournamentCompetitionData(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId
    );
}
