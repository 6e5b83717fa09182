/*
 * Declares a Retrofit GET endpoint that fetches the assignment data for one pool by its id as an
 * RxJava Single, sending version 1 in both header and query.
 */
package com.priverix.sportlinked.pool.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.logic.PoolAssignment;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PoolAssignmentService {
    @GET("entity/common/memberportal/app/pool/PoolAssignment?v=1")
    @Headers({"X-Navajo-Version: 1"})
    Single<PoolAssignment> getPoolAssignment(@Query("PoolId") @NonNull Integer poolId);
}
