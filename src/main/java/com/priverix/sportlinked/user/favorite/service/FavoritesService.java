/*
 * Retrofit calls for the whole favorites collection at version 2. The GET reads the current set,
 * and the PUT sends a complete Favorites body and emits the server's result.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.logic.Favorites;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface FavoritesService
{
   @Headers("X-Navajo-Version: 2")
   @GET("entity/common/memberportal/app/user/favorite/Favorites?v=2")
   Single<Favorites> getFavorites();

   /**
    * This sends the full Favorites object, not a single entry.
    */
   @Headers("X-Navajo-Version: 2")
   @PUT("entity/common/memberportal/app/user/favorite/Favorites?v=2")
   Single<Favorites> updateFavorites(@NonNull @Body Favorites body);
}
