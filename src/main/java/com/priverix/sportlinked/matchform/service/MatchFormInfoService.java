/*
 * Retrofit declaration that fetches the match-form info for one match as an RxJava Single.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchFormInfoService {

    /**
     * Retrofit omits a null Domain or PersonId from the query, and PublicMatchId is required;
     * header and v parameter both say version 6.
     */
    @GET("entity/common/memberportal/app/matchform/MatchFormInfo?v=6")
    @Headers("X-Navajo-Version: 6")
    Single<MatchFormInfo> getMatchFormInfo(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId
    );
}
