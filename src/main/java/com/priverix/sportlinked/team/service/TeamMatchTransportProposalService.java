/*
 * Retrofit PUT that sends a transport proposal as the request body and emits the proposal returned
 * in the response; no id goes in the URL.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamMatchTransportProposal;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface TeamMatchTransportProposalService {

    @PUT("entity/common/memberportal/app/team/TeamMatchTransportProposal")
    Single<TeamMatchTransportProposal> updateTeamMatchTransportProposal(@Body() @NonNull TeamMatchTransportProposal teamMatchTransportProposal);
}
