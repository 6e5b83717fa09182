/*
 * Reads and replaces a team's logo within a tournament through Retrofit. Both calls name the team
 * by tournament id plus team id, with optional domain and person values. Both return a Single of
 * the logo object, and neither sends a version header.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeamLogo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubTournamentTeamLogoService {

    /**
     * Both ids are required, so a team id alone does not address a logo here.
     */
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentTeamLogo")
    Single<ClubTournamentTeamLogo> getClubTournamentTeamLogo(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId,
            @Query("PublicTeamId") @NonNull final String publicTeamId
    );

    /**
     * The PUT carries the new logo as the body under the same four query values as the GET and
     * emits the logo object the server sends back.
     */
    @PUT("entity/common/memberportal/app/club/tournament/ClubTournamentTeamLogo")
    Single<ClubTournamentTeamLogo> updateClubTournamentTeamLogo(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("PublicTournamentId") @NonNull final String publicTournamentId,
            @Query("PublicTeamId") @NonNull final String publicTeamId,
            @Body @NonNull final ClubTournamentTeamLogo request
    );
}
