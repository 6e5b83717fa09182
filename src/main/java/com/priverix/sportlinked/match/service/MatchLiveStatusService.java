/*
 * Retrofit declaration fetching the live status of one match; unlike most calls here it sends no
 * version header and no v parameter.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchLiveStatus;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchLiveStatusService {

    @GET("entity/common/memberportal/app/match/MatchLiveStatus")
    Single<MatchLiveStatus> getMatchLiveStatus(@NonNull @Query("PublicMatchId") String publicMatchId);
}
