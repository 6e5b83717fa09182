/*
 * Retrofit declaration that fetches the live banner for one match by public id as an RxJava
 * Single, using version 1 in header and URL.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.logic.MatchFormLiveBanner;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchFormLiveBannerService {

    @GET("entity/common/memberportal/app/matchform/MatchFormLiveBanner?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<MatchFormLiveBanner> getMatchFormLiveBanner(
            @Query("PublicMatchId") @NonNull String publicMatchId
    );
}
