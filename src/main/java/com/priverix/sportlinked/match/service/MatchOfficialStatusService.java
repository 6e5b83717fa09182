/*
 * Retrofit declaration that posts an official-status record for a match; the call takes no query
 * parameters, only the JSON body.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchOfficialStatus;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MatchOfficialStatusService {

    @POST("entity/common/memberportal/app/match/MatchOfficialStatus")
    Single<MatchOfficialStatus> insertMatchOfficialStatus(@NonNull @Body MatchOfficialStatus matchOfficialStatus);
}
