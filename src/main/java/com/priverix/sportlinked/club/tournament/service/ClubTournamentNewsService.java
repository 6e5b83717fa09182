/*
 * Declares a Retrofit GET that loads the news of one tournament as an RxJava Single, with the
 * version header and v=1 fixed on every request.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNews;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubTournamentNewsService {

    /**
     * A null Domain or PersonId is left out of the query, while the tournament id must always be
     * given.
     */
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentNews?v=1")
    Single<ClubTournamentNews> getClubTournamentNews(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId
    );
}
