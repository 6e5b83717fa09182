/*
 * Retrofit endpoint that sends the facility search text as the Query parameter and emits one
 * FavoriteSearchFacility result. It sends no version header.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchFacility;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FavoriteSearchFacilityService
{
   @GET("entity/common/memberportal/app/user/favorite/FavoriteSearchFacility")
   Single<FavoriteSearchFacility> getFavoriteSearchFacility(@NonNull @Query("Query") String searchString);
}
