/*
 * Retrofit declaration that PUTs a MatchTaskAssignments body to its own path, apart from the
 * single-assignment call; there are no query parameters or version header.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTaskAssignments;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface MatchTaskAssignmentsService {

    @PUT("entity/common/memberportal/app/match/MatchTaskAssignments")
    Single<MatchTaskAssignments> updateMatchTaskAssignments(@NonNull @Body MatchTaskAssignments matchTaskAssignments);
}
