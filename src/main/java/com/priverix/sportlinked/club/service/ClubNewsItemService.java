/*
 * Reads, creates and updates a single club news item over one endpoint, and the three calls differ
 * only in HTTP method. ClubId and PublicNewsItemId always travel as query parameters.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubNewsItem;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubNewsItemService {
    @GET("entity/common/memberportal/app/club/ClubNewsItem")
    Single<ClubNewsItem> getClubNewsItem(@Query("ClubId") @NonNull String clubId, @Query("PublicNewsItemId") @NonNull String publicNewsItemId);

    /**
     * POST and PUT serialize clubNewsItem as the request body through the configured converter,
     * then parse the server's reply into a new ClubNewsItem.
     */
    @POST("entity/common/memberportal/app/club/ClubNewsItem")
    Single<ClubNewsItem> insertClubNewsItem(@Query("ClubId") @NonNull String clubId, @Query("PublicNewsItemId") @NonNull String publicNewsItemId, @Body @NonNull ClubNewsItem clubNewsItem);

    @PUT("entity/common/memberportal/app/club/ClubNewsItem")
    Single<ClubNewsItem> updateClubNewsItem(@Query("ClubId") @NonNull String clubId, @Query("PublicNewsItemId") @NonNull String publicNewsItemId, @Body @NonNull ClubNewsItem clubNewsItem);
}
