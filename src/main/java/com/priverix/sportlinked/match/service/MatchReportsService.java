/*
 * Retrofit declaration fetching the reports of a match.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchReports;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchReportsService {

    @GET("entity/common/memberportal/app/match/MatchReports")
    Single<MatchReports> getMatchReports(
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @Nullable @Query("PublicTeamId") String publicTeamId
    );
}
