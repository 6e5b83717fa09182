/*
 * Retrofit declaration fetching the transport schedule program keyed by the public team id alone,
 * with no match id or version header.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTransportScheduleProgram;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchTransportScheduleProgramService {

    @GET("entity/common/memberportal/app/match/MatchTransportScheduleProgram")
    Single<MatchTransportScheduleProgram> getMatchTransportScheduleProgram(@NonNull @Query("PublicTeamId") String publicTeamId);
}
