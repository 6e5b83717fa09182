/*
 * Retrofit GET for one task's overview. PublicTeamId and TeamTaskId are both required query
 * parameters, and the response maps to TeamTaskOverviewForTask.
 */
package com.priverix.sportlinked.team.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamTaskOverviewForTask;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamTaskOverviewForTaskService {

    @GET("entity/common/memberportal/app/team/TeamTaskOverviewForTask")
    Single<TeamTaskOverviewForTask> getTeamTaskOverviewForTask(@Query("PublicTeamId") @NonNull String publicTeamId, @Query("TeamTaskId") @NonNull String taskId);

}
