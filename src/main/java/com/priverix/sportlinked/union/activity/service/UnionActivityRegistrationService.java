/*
 * Retrofit declaration that reads one person's registration for an activity as a single emission;
 * null Domain or PersonId values are left out of the query, while PublicActivityId is expected
 * non-null.
 */
package com.priverix.sportlinked.union.activity.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistration;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UnionActivityRegistrationService {

	@GET("entity/common/memberportal/app/union/activity/UnionActivityRegistration")
	Single<UnionActivityRegistration> getUnionActivityRegistration(
			@Query("Domain") @Nullable String domain,
			@Query("PersonId") @Nullable String personId,
			@Query("PublicActivityId") @NonNull String publicActivityId
	);
}
