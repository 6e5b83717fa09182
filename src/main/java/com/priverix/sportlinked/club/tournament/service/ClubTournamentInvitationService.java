/*
 * Reads and writes a tournament invitation through Retrofit. A GET returns the invitation, and a
 * PUT sends an edited copy as the request body and emits the object the server returns. Both calls
 * address the invitation by the same three query values, and neither sends a version header.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentInvitation;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubTournamentInvitationService {

    /**
     * The teamId argument is sent under the DetailsKey query name, so the value passed here must
     * be the same key the update call takes as detailsKey.
     */
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentInvitation")
    Single<ClubTournamentInvitation> getClubTournamentInvitation(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("DetailsKey") @NonNull final String teamId
    );

    /**
     * The body is serialized by the converter the Retrofit instance was built with, and the
     * emitted invitation is the server's response rather than the request object.
     */
    @PUT("entity/common/memberportal/app/club/tournament/ClubTournamentInvitation")
    Single<ClubTournamentInvitation> updateClubTournamentInvitation(
            @Query("Domain") @Nullable final String domain,
            @Query("PersonId") @Nullable final String personId,
            @Query("DetailsKey") @NonNull final String detailsKey,
            @Body @NonNull final ClubTournamentInvitation request
    );
}
