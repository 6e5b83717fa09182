/*
 * Retrofit declaration that updates one transport entry with a PUT at version 2; the body is the
 * only input, as the call has no query parameters.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTransport;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface MatchTransportService {

    @Headers("X-Navajo-Version: 2")
    @PUT("entity/common/memberportal/app/match/MatchTransport?v=2")
    Single<MatchTransport> updateMatchTransport(@NonNull @Body MatchTransport matchTransport);
}
