/*
 * Declares a Retrofit GET endpoint that fetches the program of one pool by its id as an RxJava
 * Single, using version 2 of the call.
 */
package com.priverix.sportlinked.pool.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.logic.PoolProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PoolProgramService {
    @GET("entity/common/memberportal/app/pool/PoolProgram?v=2")
    @Headers({"X-Navajo-Version: 2"})
    Single<PoolProgram> getPoolProgram(@Query("PoolId") @NonNull Integer poolId);
}
