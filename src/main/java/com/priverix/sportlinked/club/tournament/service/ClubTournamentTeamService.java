/*
 * Reads and replaces one team's entry in a tournament through Retrofit. Both calls take an
 * optional domain and person plus the required tournament and team ids, and both return a Single
 * of the team object.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeam;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubTournamentTeamService {

    /**
     * A null Domain or PersonId is omitted from the URL; both ids must be non-null.
     */
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentTeam")
    Single<ClubTournamentTeam> getClubTournamentTeam(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId,
            @Query("PublicTeamId") @NonNull final String publicTeamId
    );

    /**
     * The edited team travels as the request body, and the Single emits the team the server
     * returns, not the request object.
     */
    @PUT("entity/common/memberportal/app/club/tournament/ClubTournamentTeam")
    Single<ClubTournamentTeam> updateClubTournamentTeam(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId,
            @Query("PublicTeamId") @NonNull final String publicTeamId,
            @Body @NonNull final ClubTournamentTeam request
    );
}
