/*
 * Retrofit declaration that posts a registration scan and emits the server's scan object once.
 * Domain and PersonId may be null, in which case Retrofit leaves them out of the URL; the activity
 * id is required and the scan is serialized as the body.
 */
package com.priverix.sportlinked.union.activity.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrationScan;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UnionActivityRegistrationScanService {

	@POST("entity/common/memberportal/app/union/activity/UnionActivityRegistrationScan")
	Single<UnionActivityRegistrationScan> insertUnionActivityRegistrationScan(
			@Query("Domain") @Nullable String domain,
			@Query("PersonId") @Nullable String personId,
			@Query("PublicActivityId") @NonNull String publicActivityId,
			@Body @NonNull UnionActivityRegistrationScan badmintonRegistrationScan
	);
}
