/*
 * Retrofit endpoint for person search at version 1. The search text is required, and birth year
 * and initial optionally narrow the match.
 */
package com.priverix.sportlinked.user.favorite.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.favorite.logic.FavoriteSearchPerson;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FavoriteSearchPersonService
{
   /**
    * Retrofit leaves out a query parameter whose value is null, so passing null for birthYear or
    * initial drops that filter from the URL.
    */
   @Headers("X-Navajo-Version: 1")
   @GET("entity/common/memberportal/app/user/favorite/FavoriteSearchPerson?v=1")
   Single<FavoriteSearchPerson> getFavoriteSearchPerson(@NonNull @Query("Query") String query,
                                                        @Nullable @Query("BirthYear") String birthYear,
                                                        @Nullable @Query("Initial") String initial);
}
