/*
 * Retrofit declaration that fetches the facility of one activity as a single-value Rx result;
 * Retrofit drops the query parameter when the id is null.
 */
package com.priverix.sportlinked.union.activity.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.union.activity.logic.UnionActivityFacility;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UnionActivityFacilityService {

	@GET("entity/common/memberportal/app/union/activity/UnionActivityFacility")
	Single<UnionActivityFacility> getUnionActivityFacility(
			@Query("PublicActivityId") @Nullable String publicActivityId
	);
}
