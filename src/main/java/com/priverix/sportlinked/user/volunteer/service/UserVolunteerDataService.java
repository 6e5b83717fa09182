/*
 * Declares the Retrofit call that fetches a member's volunteer point totals for a club as a single
 * UserVolunteerData.
 */
package com.priverix.sportlinked.user.volunteer.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserVolunteerDataService {

    /**
     * Retrofit leaves a null Domain or PersonId out of the query string, so only ClubId is
     * required. The Single emits the parsed object or fails with the request error.
     */
    @GET("entity/common/memberportal/app/user/volunteer/UserVolunteerData")
    Single<UserVolunteerData> getUserVolunteerData(@NonNull @Query("ClubId") String clubId,
                                                    @Nullable @Query("Domain") String domain,
                                                    @Nullable @Query("PersonId") String personId);

}
