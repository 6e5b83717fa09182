/*
 * Declares a Retrofit GET endpoint that returns a pool's competition data as an RxJava Single for
 * a required pool id; Retrofit leaves out the GetTopscorers query when it is null.
 */
package com.priverix.sportlinked.pool.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.pool.logic.PoolCompetitionData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PoolCompetitionDataService {
    @GET("entity/common/memberportal/app/pool/PoolCompetitionData?v=2")
    @Headers({"X-Navajo-Version: 2"})
    Single<PoolCompetitionData> getPoolCompetitionData(@Query("PoolId") @NonNull Integer poolId, @Query("GetTopscorers") @Nullable Boolean getTopscorers);
}
