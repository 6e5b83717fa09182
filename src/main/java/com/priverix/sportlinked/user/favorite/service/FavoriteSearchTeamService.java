/*
 * Retrofit endpoint for team search at version 2, reached through one of two overloads on the same
 * path. One sends a club id plus an optional team name, and the other looks up a single public
 * team id.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchTeam;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FavoriteSearchTeamService
{
   /**
    * The club id goes out under the Query parameter name, not a ClubId name. A null teamName is
    * left off the URL.
    */
   @Headers("X-Navajo-Version: 2")
   @GET("entity/common/memberportal/app/user/favorite/FavoriteSearchTeam?v=2")
   Single<FavoriteSearchTeam> getFavoriteSearchTeam(@NonNull @Query("Query") String clubId,
                                                    @Nullable @Query("TeamName") String teamName);

   /**
    * This overload sends only PublicTeamId, with no Query parameter at all.
    */
   @Headers("X-Navajo-Version: 2")
   @GET("entity/common/memberportal/app/user/favorite/FavoriteSearchTeam?v=2")
   Single<FavoriteSearchTeam> getFavoriteSearchTeam(@NonNull @Query("PublicTeamId") String publicTeamId);
}
