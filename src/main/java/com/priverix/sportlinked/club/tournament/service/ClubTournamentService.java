/*
 * Declares a Retrofit GET that loads one tournament by its public id as an RxJava Single, with no
 * version header or other query values.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClubTournamentService {

    @GET("entity/common/memberportal/app/club/tournament/ClubTournament")
    Single<ClubTournament> getClubTournament(
            @Query("PublicTournamentId") @NonNull final String publicTournamentId);
}
