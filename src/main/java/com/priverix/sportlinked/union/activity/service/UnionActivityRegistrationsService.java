/*
 * Retrofit declaration for reading and replacing the full registration list of an activity. Both
 * calls share the same path, query parameters and fixed version header, and differ only in the
 * verb and the PUT body.
 */
package com.priverix.sportlinked.union.activity.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrations;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UnionActivityRegistrationsService {

	/**
	 * The v=1 query sits inside the path string, and Retrofit appends the Domain, PersonId and
	 * PublicActivityId parameters after it; null values among the first two are skipped.
	 */
	@GET("entity/common/memberportal/app/union/activity/UnionActivityRegistrations?v=1")
	@Headers("X-Navajo-Version: 1")
	Single<UnionActivityRegistrations> getUnionActivityRegistrations(
			@Query("Domain") @Nullable String domain,
			@Query("PersonId") @Nullable String personId,
			@Query("PublicActivityId") @NonNull String publicActivityId
	);

	@PUT("entity/common/memberportal/app/union/activity/UnionActivityRegistrations?v=1")
	@Headers("X-Navajo-Version: 1")
	Single<UnionActivityRegistrations> updateUnionActivityRegistrations(
			@Query("Domain") @Nullable String domain,
			@Query("PersonId") @Nullable String personId,
			@Query("PublicActivityId") @NonNull String publicActivityId,
			@Body @NonNull UnionActivityRegistrations badmintonRegistrations
	);
}
