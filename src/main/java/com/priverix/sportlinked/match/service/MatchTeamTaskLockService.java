/*
 * Retrofit declaration that PUTs a MatchTeamTaskLock body; the body is the only input, with no
 * query parameters or version header.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTeamTaskLock;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface MatchTeamTaskLockService {

    @PUT("entity/common/memberportal/app/match/MatchTeamTaskLock")
    Single<MatchTeamTaskLock> updateMatchTeamTaskLock(@NonNull @Body MatchTeamTaskLock matchTeamTaskLock);
}
