/*
 * Retrofit endpoint that GETs list with token and since as query parameters. It emits the parsed
 * crowdfunding news once through an RxJava Single.
 */
package com.priverix.sportlinked.home.unionnews.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNews;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VoetbalnlService {

    @GET("list")
    Single<CrowdFundingNews> getCrowdFundingNews(@Query("token") @NonNull String token,
                                                 @Query("since") @NonNull long since);
}
