/*
 * Declares the Retrofit calls that read and replace a member's task availability for a club. Both
 * calls use version 2 of the endpoint, marked by an X-Navajo-Version header and by v=2 in the
 * path.
 */
package com.priverix.sportlinked.user.volunteer.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTaskAvailability;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserVolunteerTaskAvailabilityService {

    /**
     * The version is sent twice, once as the header and once as the fixed v=2 query. Retrofit
     * appends ClubId, plus Domain and PersonId when they are not null, after v=2.
     */
    @Headers("X-Navajo-Version: 2")
    @GET("entity/common/memberportal/app/user/volunteer/UserVolunteerTaskAvailability?v=2")
    Single<UserVolunteerTaskAvailability> getUserVolunteerTaskAvailability(@NonNull @Query("ClubId") String clubId,
                                                                           @Nullable @Query("Domain") String domain,
                                                                           @Nullable @Query("PersonId") String personId);

    /**
     * Sends the whole availability object, serialised by Gson, as the request body. The Single
     * emits the object the server returns, not the one that was sent.
     */
    @Headers("X-Navajo-Version: 2")
    @PUT("entity/common/memberportal/app/user/volunteer/UserVolunteerTaskAvailability?v=2")
    Single<UserVolunteerTaskAvailability> updateUserVolunteerTaskAvailability(@NonNull @Query("ClubId") String clubId,
                                                                              @Nullable @Query("Domain") String domain,
                                                                              @Nullable @Query("PersonId") String personId,
                                                                              @NonNull @Body UserVolunteerTaskAvailability taskAvailability);

}
