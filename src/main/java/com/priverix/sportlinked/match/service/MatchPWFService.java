/*
 * Retrofit declaration fetching the MatchPWF record for one match by public id; no version header
 * or v parameter is sent.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchPWF;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchPWFService {

    @GET("entity/common/memberportal/app/match/MatchPWF")
    Single<MatchPWF> getMatchPWF(@NonNull @Query("PublicMatchId") String publicMatchId);
}
