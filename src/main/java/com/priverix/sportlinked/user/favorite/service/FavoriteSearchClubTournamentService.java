/*
 * Retrofit endpoint that searches club tournaments by the Query text and emits one
 * FavoriteSearchClubTournament result. Unlike the club search, it sends no version header and no v
 * parameter.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchClubTournament;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FavoriteSearchClubTournamentService
{
   @GET("entity/common/memberportal/app/user/favorite/FavoriteSearchClubTournament")
   Single<FavoriteSearchClubTournament> getFavoriteSearchClubTournament(@NonNull @Query("Query") String query);
}
