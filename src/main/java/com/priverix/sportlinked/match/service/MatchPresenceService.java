/*
 * Retrofit declaration that updates one presence entry with a PUT at version 1; with no query
 * parameters, only the JSON body is sent.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchPresence;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface MatchPresenceService {

    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/match/MatchPresence?v=1")
    Single<MatchPresence> updateMatchPresence( @NonNull @Body MatchPresence matchPresence );
}
