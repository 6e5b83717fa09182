/*
 * Retrofit interface for a team's transport planner at one path: GET reads it, DELETE removes it
 * and PUT replaces it, each emitting the resulting planner through a Single. All three send
 * PublicTeamId and the optional removeAssignedByAlgorithm flag, and Retrofit leaves the flag out
 * of the query when it is null.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.TeamTransportPlanner;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TeamTransportPlannerService {

    @GET("entity/common/memberportal/app/team/TeamTransportPlanner")
    Single<TeamTransportPlanner> getTeamTransportPlanner(@Query("PublicTeamId") @NonNull String teamPublicId, @Nullable @Query("removeAssignedByAlgorithm") Boolean removeAssignedByAlgorithm);

    @DELETE("entity/common/memberportal/app/team/TeamTransportPlanner")
        Single<TeamTransportPlanner> removeTeamTransportPlanner(@Query("PublicTeamId") @NonNull String teamPublicId, @Nullable @Query("removeAssignedByAlgorithm") Boolean removeAssignedByAlgorithm);

    /**
     * Only the PUT carries a body, the full planner with both of its driver lists.
     */
    @PUT("entity/common/memberportal/app/team/TeamTransportPlanner")
    Single<TeamTransportPlanner> updateTeamTransportPlanner(@Query("PublicTeamId") @NonNull String teamPublicId, @Nullable @Query("removeAssignedByAlgorithm") Boolean removeAssignedByAlgorithm, @Body @NonNull TeamTransportPlanner teamTransportPlanner);
}
