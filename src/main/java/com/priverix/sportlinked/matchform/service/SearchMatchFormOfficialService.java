/*
 * Retrofit declaration of a search for officials for one match position, returning the results
 * wrapped in SearchMatchFormOfficial as an RxJava Single.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.SearchMatchFormOfficial;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SearchMatchFormOfficialService {

    /**
     * Position, Limited, ClubReferee and Query are required. Retrofit drops BirthYear, Initial,
     * Domain and PersonId from the URL when they are null. Header and v parameter both say version
     * 2.
     */
    @GET("entity/common/memberportal/app/matchform/SearchMatchFormOfficial?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<SearchMatchFormOfficial> getSearchMatchFormOfficial(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Query("Position") @NonNull Integer position,
            @Query("Limited") @NonNull Boolean isLimited,
            @Query("ClubReferee") @NonNull Boolean isClubReferee,
            @Query("Query") @NonNull String query,
            @Query("BirthYear") @Nullable String birthYear,
            @Query("Initial") @Nullable String initial
    );

}
