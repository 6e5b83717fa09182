/*
 * Retrofit endpoint that sends a club search text as the Query parameter and emits the parsed
 * FavoriteSearchClub response once through an RxJava Single.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchClub;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FavoriteSearchClubService
{
   /**
    * The header and the v parameter in the path both carry version 1.
    */
   @Headers("X-Navajo-Version: 1")
   @GET("entity/common/memberportal/app/user/favorite/FavoriteSearchClub?v=1")
   Single<FavoriteSearchClub> getFavoriteSearchClub(@NonNull @Query("Query") String query);
}
