/*
 * Retrofit declaration that updates one task assignment with a PUT whose only input is the JSON
 * body; no version header or query parameter is sent.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTaskAssignment;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface MatchTaskAssignmentService {

    @PUT("entity/common/memberportal/app/match/MatchTaskAssignment")
    Single<MatchTaskAssignment> updateMatchTaskAssignment(@NonNull @Body MatchTaskAssignment matchTaskAssignment);
}
