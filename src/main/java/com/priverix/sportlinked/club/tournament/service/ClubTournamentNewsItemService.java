/*
 * Declares insert, read, update and delete calls for one tournament news item. Each call is keyed
 * only by the PublicNewsItemId query value and sends the version header with v=1. Each returns a
 * Single that emits the server's news item or an error.
 */
package com.priverix.sportlinked.club.tournament.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNewsItem;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubTournamentNewsItemService {

    /**
     * The caller supplies the public id as a query value alongside the body, so insert needs the
     * id before the item is posted.
     */
    @Headers("X-Navajo-Version: 1")
    @POST("entity/common/memberportal/app/club/tournament/ClubTournamentNewsItem?v=1")
    Single<ClubTournamentNewsItem> insertClubTournamentNewsItem(
            @Query("PublicNewsItemId") @NonNull final String publicNewsItemId,
            @Body @NonNull final ClubTournamentNewsItem request
    );

    /**
     * Update takes the same id and body as insert; the two differ only in the HTTP method.
     */
    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/club/tournament/ClubTournamentNewsItem?v=1")
    Single<ClubTournamentNewsItem> updateClubTournamentNewsItem(
            @Query("PublicNewsItemId") @NonNull final String publicNewsItemId,
            @Body @NonNull final ClubTournamentNewsItem request
    );
    /**
     * Read and delete carry no body, so the id alone selects the item.
     */
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/club/tournament/ClubTournamentNewsItem?v=1")
    Single<ClubTournamentNewsItem> getClubTournamentNewsItem(
            @Query("PublicNewsItemId") @NonNull final String publicNewsItemId
    );

    /**
     * Delete is also typed to emit a news item, so the response body is converted like that of the
     * other calls.
     */
    @Headers("X-Navajo-Version: 1")
    @DELETE("entity/common/memberportal/app/club/tournament/ClubTournamentNewsItem?v=1")
    Single<ClubTournamentNewsItem> removeClubTournamentNewsItem(
            @Query("PublicNewsItemId") @NonNull final String publicNewsItemId
    );
}
