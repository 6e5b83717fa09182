/*
 * Retrofit calls that add or remove one favorite, each keyed by an object type and an object id
 * sent as query parameters. Both calls emit the server's Favorite response through a Single.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.logic.Favorite;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FavoriteService
{
   /**
    * The type and id in the query name the target. The Favorite body is sent as the request
    * payload.
    */
   @Headers("X-Navajo-Version: 1")
   @POST("entity/common/memberportal/app/user/favorite/Favorite?v=1")
   Single<Favorite> insertFavorite(@NonNull @Query("ObjectType") String objectType,
                                   @NonNull @Query("ObjectId") String objectId,
                                   @NonNull @Body Favorite body);

   /**
    * Removal needs only the type and id and sends no body. It still expects a Favorite back.
    */
   @Headers("X-Navajo-Version: 1")
   @DELETE("entity/common/memberportal/app/user/favorite/Favorite?v=1")
   Single<Favorite> removeFavorite(@NonNull @Query("ObjectType") String objectType,
                               @NonNull @Query("ObjectId") String objectId);
}
